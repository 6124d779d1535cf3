package com.jetbrains.rdserver.permissions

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
)
