package com.jetbrains.rdserver.ide

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.platform.project.projectId
import com.intellij.platform.split.lang.FileLanguageUpdate
import com.intellij.platform.split.lang.LanguageSubstitutionRemoteApi
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rd.platform.codeWithMe.rpc.HostIdeInfoApi
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.settings.BackendPerClientSettingsStorageService
import com.jetbrains.rdserver.settings.BackendPerClientSettingsStorageServiceClosure2
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SessionGlueTest {
  private val app = ApplicationManager.getApplication()

  @Test
  fun `the registered host-info service gives the product code`() {
    assertEquals("IDE", runBlocking { app.getService(HostIdeInfoApi::class.java)!!.getHostProductCode() })
  }

  @Test
  fun `the registered language-substitution service streams the project's changed files`() {
    val project = object : Project {}
    val file = object : VirtualFile() { override fun getUrl() = "file:///a.txt" }
    val update = runBlocking {
      val updates = app.getService(LanguageSubstitutionRemoteApi::class.java)!!.getFileLanguageUpdates(project.projectId())
      val next = async { updates.first() }
      yield()
      VirtualFileManager.getInstance().notifyFilesChanged(listOf(file))
      next.await()
    }
    assertEquals(FileLanguageUpdate("file:///a.txt"), update)
  }

  @Test
  fun `per-client settings connect once the client has the project ready`() {
    val project = object : Project {}
    val protocol = Protocol()
    val storage = BackendPerClientSettingsStorageService(RemoteAppSessionImpl(ClientId("guest"), protocol))
    runBlocking { BackendPerClientSettingsStorageServiceClosure2(project, storage)(this) }
    protocol.settingsModel.projectIsReady[(object : Project {}).rdProjectId] = true
    assertFalse(storage.endpointConnected.isDone)
    protocol.settingsModel.projectIsReady[project.rdProjectId] = true
    assertTrue(storage.endpointConnected.isDone)
  }
}
