/*
 * Holds mutable access levels per client and picks them for a session. Local or owner sessions get
 * the shared full set, and guests get what the project's granted-permissions service says.
 * Anything unresolved falls back to the shared read-only set.
 */
package com.jetbrains.rdserver.permissions

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSession
import com.intellij.openapi.components.serviceOrNull
import com.jetbrains.rd.platform.codeWithMe.permissions.FileAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.ToolWindowAccessLevel

/** The access levels granted to one client. */
class ClientPermissionManager(
  var toolWindowAccess: ToolWindowAccessLevel,
  var terminalAccess: TerminalAccessLevel,
  var fileAccess: FileAccessLevel,
  var runAccess: RunAccessLevel,
) {
  /**
   * Only FULL file access counts as write access; READ does not.
   */
  fun hasFileWriteAccess(): Boolean = fileAccess == FileAccessLevel.FULL

  companion object {
    private val FULL = ClientPermissionManager(ToolWindowAccessLevel.FULL, TerminalAccessLevel.FULL, FileAccessLevel.FULL, RunAccessLevel.FULL)
    /**
     * The read-only set gives READ for tool windows, files and runs, and NONE for the terminal.
     */
    private val READ_ONLY = ClientPermissionManager(ToolWindowAccessLevel.READ, TerminalAccessLevel.NONE, FileAccessLevel.READ, RunAccessLevel.READ)

    /** The access levels of [session]'s client: all for the host's own user; for a guest, those granted in its (first) project, else read-only. */
    fun getInstance(session: ClientSession): ClientPermissionManager {
      if (session.isLocal || session.isOwner) return FULL
      // An app session uses its first project session. With no project sessions, or a session of
      // neither kind, the result is READ_ONLY.
      val projectSession = session as? ClientProjectSession ?: (session as? ClientAppSession)?.projectSessions?.firstOrNull()
      return projectSession?.let { it.project.serviceOrNull<GrantedPermissions>()?.getClientPermissionModel(it)?.access } ?: READ_ONLY
    }
  }
}
