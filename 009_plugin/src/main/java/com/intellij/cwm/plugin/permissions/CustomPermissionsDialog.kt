package com.intellij.cwm.plugin.permissions

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogWrapper
import com.jetbrains.rd.platform.codeWithMe.permissions.FileAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.ToolWindowAccessLevel
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.permissions.PermissionModel
import java.awt.GridLayout
import javax.swing.JComboBox
import javax.swing.JLabel
import javax.swing.JPanel

/** The dialog in which the host sets each access level of one guest by hand. */
class CustomPermissionsDialog(private val project: Project, private val session: ClientProjectSession) {
  /**
   * Shows one choice per access kind, each preset to the guest's current level, and applies the
   * new levels only when the dialog closes with OK.
   */
  fun show() {
    val manager = CwmSharedPermissionManager.getInstance(project)
    val current = manager.getClientPermissionModel(session).access
    // Each box offers every entry of its enum.
    val files = JComboBox(FileAccessLevel.entries.toTypedArray()).apply { selectedItem = current.fileAccess }
    val run = JComboBox(RunAccessLevel.entries.toTypedArray()).apply { selectedItem = current.runAccess }
    val terminal = JComboBox(TerminalAccessLevel.entries.toTypedArray()).apply { selectedItem = current.terminalAccess }
    val toolWindows = JComboBox(ToolWindowAccessLevel.entries.toTypedArray()).apply { selectedItem = current.toolWindowAccess }
    // Zero rows lets the grid grow a row per pair, label on the left and box on the right.
    val panel = JPanel(GridLayout(0, 2))
    listOf("Files" to files, "Run" to run, "Terminal" to terminal, "Tool windows" to toolWindows).forEach { (name, box) ->
      panel.add(JLabel(name))
      panel.add(box)
    }
    // Cancel or any other close returns here, leaving the permissions unchanged.
    if (DialogBuilder().apply { setCenterPanel(panel); setTitle(session.name) }.show() != DialogWrapper.OK_EXIT_CODE) return
    // The constructor takes the levels as tool windows, terminal, files, run, unlike the display
    // order.
    val access = ClientPermissionManager(toolWindows.selectedItem as ToolWindowAccessLevel, terminal.selectedItem as TerminalAccessLevel,
                                         files.selectedItem as FileAccessLevel, run.selectedItem as RunAccessLevel)
    // Keeps the guest's excluded files as the manager holds them, or an empty list when it has no
    // entry for this client.
    manager.applyClientPermissionModel(session, PermissionModel(access, manager.permissions[session.clientId]?.excludedFiles.orEmpty()))
  }
}
