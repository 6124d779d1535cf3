package com.intellij.cwm.plugin.permissions

import com.jetbrains.rdserver.permissions.PermissionModel

/** The permissions as usage statistics record them: each access level by name, and how many files are excluded. */
fun PermissionModel.toStatisticsData(): Map<String, String> = with(access) {
  // Only the count of excluded files is recorded, never their names. For example, two excluded
  // files give "2".
  mapOf("toolWindows" to toolWindowAccess.name, "terminal" to terminalAccess.name, "files" to fileAccess.name, "run" to runAccess.name,
        "excludedFiles" to excludedFiles.size.toString())
}
