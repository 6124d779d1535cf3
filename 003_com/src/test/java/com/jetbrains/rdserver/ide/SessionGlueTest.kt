/*
 * Checks several services that link guest sessions to platform services. Each test builds an app
 * or project session over a fresh Protocol and an empty Project, then reads what the client-side
 * model would receive. It covers the language-split service's plugin id list and a focus request
 * on the project view model. It also checks that the write-lock holders of one UI task are sent
 * once, that the file language update follows a file-changed notice, and that per-client settings
 * connect only when the client marks this very project ready.
 */
package com.jetbrains.rdserver.ide

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.impl.ProjectUtilService
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.WriteAction
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.platform.project.projectId
import com.intellij.platform.split.lang.FileLanguageUpdate
import com.intellij.platform.split.lang.LanguageSubstitutionRemoteApi
import com.intellij.util.ThrowableRunnable
import com.jetbrains.codeWithMe.model.getProjectViewModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.WriteLockInfo
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.internal.BackendWriteLocksMonitor
import com.jetbrains.rdserver.settings.BackendPerClientSettingsStorageService
import com.jetbrains.rdserver.settings.BackendPerClientSettingsStorageServiceClosure2
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class SessionGlueTest {
  /**
   * Looked up once per test instance and used to fetch registered services.
   */
  private val app = ApplicationManager.getApplication()

  @Test
  fun `the registered language-split service lists the plug-ins the descriptors name`() {
    // Only checks that the expected id is in the list; other ids may also be listed.
    assertTrue("com.jetbrains.rdserver" in runBlocking { app.getService(RdLanguageSplitRpc::class.java)!!.getPluginIdList() })
  }

  @Test
  fun `focusing a project asks the current guest's client to focus its window`() {
    val project = object : Project {}
    val appSession = RemoteAppSessionImpl(ClientId("guest"), Protocol())
    val projectSession = RemoteProjectSessionImpl(appSession, project)
    val lifetime = LifetimeDefinition()
    // The app session is registered for the span of this lifetime, so the call below, made under
    // ClientId "guest", can reach this session's project view model.
    ClientSessionsUtil.registerSession(appSession, lifetime)
    val focused = mutableListOf<Boolean>()
    projectSession.solution.getProjectViewModel().focusProjectWindow.advise(lifetime) { focused += it }
    // Runs with ClientId "guest" as current, which picks the session whose client gets the
    // request; the true argument comes through as the recorded value.
    ClientId.withClientId(ClientId("guest")) { project.getService(ProjectUtilService::class.java).focusProjectWindow(true) }
    assertEquals(listOf(true), focused)
    lifetime.terminate()
  }

  @Test
  fun `a guest's write-lock monitor sends the holders of one UI task's write actions to its client once, until it is disposed`() {
    val session = RemoteProjectSessionImpl(RemoteAppSessionImpl(ClientId("guest"), Protocol()), object : Project {})
    val sent = LinkedBlockingQueue<WriteLockInfo>()
    // Every WriteLockInfo the solution model sends is queued for polling.
    session.solution.writeLockAcquired.advise(LifetimeDefinition()) { sent.add(it) }
    // Taken from the session's services, so the same instance can be disposed below.
    val monitor = session.service<BackendWriteLocksMonitor>()
    val action = ThrowableRunnable<RuntimeException> {}
    // Both write actions run inside one invokeLater task; the expected message lists the action's
    // class name twice, once per write action, in a single WriteLockInfo.
    ApplicationManager.getApplication().invokeLater { WriteAction.run(action); WriteAction.run(action) }
    assertEquals(listOf(action.javaClass.name, action.javaClass.name), sent.poll(5, TimeUnit.SECONDS)?.sequence)
    // Nothing more arrives within 200 ms, so the task's holders were sent once, not once per write
    // action.
    assertNull(sent.poll(200, TimeUnit.MILLISECONDS))
    Disposer.dispose(monitor)
    // After disposal, a write action sends nothing.
    WriteAction.run(action)
    assertNull(sent.poll(200, TimeUnit.MILLISECONDS))
  }

  @Test
  fun `the registered language-substitution service streams the project's changed files`() {
    val project = object : Project {}
    val file = object : VirtualFile() { override fun getUrl() = "file:///a.txt" }
    val update = runBlocking {
      // The stream is picked by the project's id, and its first element is awaited in a separate
      // coroutine.
      val updates = app.getService(LanguageSubstitutionRemoteApi::class.java)!!.getFileLanguageUpdates(project.projectId())
      val next = async { updates.first() }
      // yield gives the async collector a turn to start before the change is announced.
      yield()
      VirtualFileManager.getInstance().notifyFilesChanged(listOf(file))
      next.await()
    }
    // The update carries exactly the changed file's URL.
    assertEquals(FileLanguageUpdate("file:///a.txt"), update)
  }

  @Test
  fun `per-client settings connect once the client has the project ready`() {
    val project = object : Project {}
    val protocol = Protocol()
    val storage = BackendPerClientSettingsStorageService(RemoteAppSessionImpl(ClientId("guest"), protocol))
    // BackendPerClientSettingsStorageServiceClosure2 is run with the project, the storage and this
    // coroutine's scope.
    runBlocking { BackendPerClientSettingsStorageServiceClosure2(project, storage)(this) }
    // A different project's id being ready leaves the endpoint unconnected, since readiness is
    // matched per project id.
    protocol.settingsModel.projectIsReady[(object : Project {}).rdProjectId] = true
    assertFalse(storage.endpointConnected.isDone)
    // Only this project's id being ready completes endpointConnected.
    protocol.settingsModel.projectIsReady[project.rdProjectId] = true
    assertTrue(storage.endpointConnected.isDone)
  }
}
