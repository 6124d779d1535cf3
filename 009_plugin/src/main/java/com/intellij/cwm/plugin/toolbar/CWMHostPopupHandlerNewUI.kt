/*
 * Maps a permission preset to the levels a guest gets for tool windows, terminal, files and
 * running. It wraps these levels, together with the excluded files, into a PermissionModel.
 */
package com.intellij.cwm.plugin.toolbar

import com.jetbrains.rd.platform.codeWithMe.permissions.FileAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.ToolWindowAccessLevel
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.permissions.PermissionModel

object CWMHostPopupHandlerNewUI {
  /** The permissions of a preset, keeping [excludedFiles]; null for the custom one, which the host sets by hand. */
  @JvmStatic fun toModel(mode: PermissionsMode, excludedFiles: List<String>): PermissionModel? {
    // The when has no else branch, so every PermissionsMode must have a branch here; adding a mode
    // means adding one.
    val access = when (mode) {
      PermissionsMode.READ_ONLY ->
        ClientPermissionManager(ToolWindowAccessLevel.READ, TerminalAccessLevel.READ, FileAccessLevel.READ, RunAccessLevel.READ)
      // This is the same as read-only except for files, which the guest may also edit.
      PermissionsMode.EDIT_FILES ->
        ClientPermissionManager(ToolWindowAccessLevel.READ, TerminalAccessLevel.READ, FileAccessLevel.FULL, RunAccessLevel.READ)
      // All four levels are FULL.
      PermissionsMode.FULL_ACCESS ->
        ClientPermissionManager(ToolWindowAccessLevel.FULL, TerminalAccessLevel.FULL, FileAccessLevel.FULL, RunAccessLevel.FULL)
      // Returns before any model is built, so callers must handle null.
      PermissionsMode.CUSTOM -> return null
    }
    return PermissionModel(access, excludedFiles)
  }
}
