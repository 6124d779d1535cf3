// Stand-in for the rd platform: a guest's access to tool windows, from least to most.
package com.jetbrains.rd.platform.codeWithMe.permissions

import com.jetbrains.rd.actions.AccessLevelMarker

enum class ToolWindowAccessLevel : AccessLevelMarker { NONE, READ, FULL }
