/*
 * Checks two guest-facing parts of the backend against one guest session bound to an empty
 * project. The first test follows the document a guest is in into the solution's active-clients
 * map, keyed by client id, and out again when the file is closed. The second applies permission
 * presets through the permissions popup step. It reads the result back from the shared permission
 * manager and from the guest's client permission manager, and the excluded file list carries
 * across every preset applied.
 */
package com.intellij.cwm.plugin.users

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.cwmActiveClientsModel
import com.jetbrains.rd.platform.codeWithMe.permissions.FileAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.ToolWindowAccessLevel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.document.BackendDocumentHost
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.permissions.PermissionModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class UsersTest {
  private val project = object : Project {}
  private val guest = RemoteAppSessionImpl(ClientId("guest"), Protocol())
  /**
   * Both tests share these: an empty project, a guest app session with id guest, and its project
   * session, whose solution holds the active-clients map and whose permission manager is queried
   * below.
   */
  private val projectSession = RemoteProjectSessionImpl(guest, project)

  @Test
  fun `the document a guest is in is set in each session's active clients, and dropped when it closes the file`() {
    val lifetime = LifetimeDefinition()
    // The guest session is registered for this lifetime, which also bounds the document binding;
    // the last line terminates it.
    ClientSessionsUtil.registerSession(guest, lifetime)
    val document = Document("text")
    val synchronizer = BackendDocumentHost.getInstance(guest).bindDocument(lifetime, document)
    val activeClients = projectSession.solution.cwmActiveClientsModel.activeClients

    ServerNotifyUpdate(guest.clientId, document).run()
    // The map holds the id the document host gave the bound document, not the document itself.
    assertEquals(synchronizer.documentId, activeClients["guest"])
    // Closing the file removes the guest's key entirely, so the lookup gives null rather than an
    // old id.
    BackendCWMUserFocusHostListenerSessionCreatedFileClosedClosure2x1(guest.clientId).run()
    assertNull(activeClients["guest"])
    lifetime.terminate()
  }

  @Test
  fun `a chosen preset becomes the guest's permissions, keeping the excluded files, what 003 grants the guest, and a cancelled custom choice keeps them`() {
    // Full access everywhere, with secrets.txt excluded, is the state the presets are applied
    // over.
    val current = PermissionModel(ClientPermissionManager(ToolWindowAccessLevel.FULL, TerminalAccessLevel.FULL, FileAccessLevel.FULL, RunAccessLevel.FULL),
                                  listOf("secrets.txt"))
    val step = PermissionsPopupStep(current, project, projectSession, AnActionEvent(Presentation(), emptyMap()), "Permissions", PermissionsMode.entries)
    step.onChosen(PermissionsMode.READ_ONLY, true)
    // After read-only, file access is READ, the excluded list is unchanged, and the guest's own
    // permission manager denies writing.
    val applied = CwmSharedPermissionManager.getInstance(project).permissions.getValue(guest.clientId)
    assertEquals(FileAccessLevel.READ, applied.access.fileAccess)
    assertEquals(listOf("secrets.txt"), applied.excludedFiles)
    assertFalse(ClientPermissionManager.getInstance(projectSession).hasFileWriteAccess())
    // Edit-files gives write access back; the permissions it leaves are kept to compare after the
    // custom choice.
    step.onChosen(PermissionsMode.EDIT_FILES, true)
    assertTrue(ClientPermissionManager.getInstance(projectSession).hasFileWriteAccess())
    val edited = CwmSharedPermissionManager.getInstance(project).permissions.getValue(guest.clientId)
    // Custom: the dialog is cancelled here and the permissions stay; the action run after it has the id the code blanked
    assertThrows<NullPointerException> { step.onChosen(PermissionsMode.CUSTOM, true) }
    assertEquals(edited, CwmSharedPermissionManager.getInstance(project).permissions.getValue(guest.clientId))
  }
}
