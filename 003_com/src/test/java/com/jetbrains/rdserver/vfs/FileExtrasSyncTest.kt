/*
 * Checks that BackendVirtualFileExtrasSynchronizer, once it syncs a file, sends that file's indent
 * options to the client when a code style change event names that file. An event for another file
 * is ignored. The data arrives as a VirtualFileExtraDataHolder with the id "indentOptions", the
 * file's URL, and the three IndentOptions arguments joined by commas.
 */
package com.jetbrains.rdserver.vfs

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.codeStyle.CodeStyleSettings
import com.intellij.psi.codeStyle.CodeStyleSettingsChangeEvent
import com.intellij.psi.codeStyle.CodeStyleSettingsListener
import com.intellij.psi.codeStyle.CommonCodeStyleSettings.IndentOptions
import com.jetbrains.codeWithMe.model.VirtualFileExtraDataHolder
import com.jetbrains.codeWithMe.model.virtualFilesExtrasModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class FileExtrasSyncTest {
  /**
   * A minimal VirtualFile that supplies only its URL, which is all the synchronizer's output
   * carries.
   */
  private fun file(url: String) = object : VirtualFile() { override fun getUrl() = url }

  @Test
  fun `a code style change of an open file reaches the client as the file's indent options`() {
    val project = object : Project {}
    val session = RemoteProjectSessionImpl(RemoteAppSessionImpl(ClientId("guest"), Protocol()), project)
    val received = LinkedBlockingQueue<VirtualFileExtraDataHolder>()
    session.solution.virtualFilesExtrasModel.sendExtraData.advise(LifetimeDefinition()) { received.add(it) }
    val scope = CoroutineScope(Dispatchers.Default)
    val file = file("file:///a.kt")
    BackendVirtualFileExtrasSynchronizer(session, scope).syncFileData(file)
    // Waits 300 ms so the synchronizer's work on the scope can start before any change events are
    // published.
    Thread.sleep(300)
    val publisher = ApplicationManager.getApplication().messageBus.syncPublisher(CodeStyleSettingsListener.TOPIC)
    // b.kt was never synced, so its 8,8,true options must not be sent; the first holder polled has
    // to be a.kt's.
    publisher.codeStyleSettingsChanged(CodeStyleSettingsChangeEvent(project, file("file:///b.kt"), CodeStyleSettings(IndentOptions(8, 8, true))))
    publisher.codeStyleSettingsChanged(CodeStyleSettingsChangeEvent(project, file, CodeStyleSettings(IndentOptions(2, 2, false))))
    val data = received.poll(5, TimeUnit.SECONDS)!!
    assertEquals("indentOptions", data.id)
    assertEquals("file:///a.kt", data.fileId.url)
    // IndentOptions(2, 2, false) comes out as "2,2,false".
    assertEquals("2,2,false", data.json)
    scope.cancel()
  }
}
