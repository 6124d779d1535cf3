package com.jetbrains.rdserver.psi.codeStyle

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileCustomDataProvider
import com.intellij.psi.codeStyle.CodeStyleSettings
import com.intellij.psi.codeStyle.CodeStyleSettingsChangeEvent
import com.intellij.psi.codeStyle.CodeStyleSettingsListener
import com.intellij.psi.codeStyle.CommonCodeStyleSettings.IndentOptions
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class IndentOptionsSyncTest {
  private fun file(url: String) = object : VirtualFile() { override fun getUrl() = url }

  @Test
  fun `a code style change of the file sends its indent options to the client`() = runBlocking {
    val project = object : Project {}
    val file = file("file:///a.kt")
    val provider = VirtualFileCustomDataProvider.EP_NAME.extensionList.single { it.id == "indentOptions" }
    val next = async { String(provider.getValues(project, file).first()) }
    delay(200)
    val publisher = ApplicationManager.getApplication().messageBus.syncPublisher(CodeStyleSettingsListener.TOPIC)
    publisher.codeStyleSettingsChanged(CodeStyleSettingsChangeEvent(project, file("file:///b.kt"), CodeStyleSettings(IndentOptions(8, 8, true))))
    publisher.codeStyleSettingsChanged(CodeStyleSettingsChangeEvent(project, file, CodeStyleSettings(IndentOptions(2, 2, false))))
    assertEquals("2,2,false", next.await())
  }
}
