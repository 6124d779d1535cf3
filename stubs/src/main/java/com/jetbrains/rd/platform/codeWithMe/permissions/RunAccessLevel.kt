// Stand-in for the rd platform: a guest's access to running and debugging, from least to most.
package com.jetbrains.rd.platform.codeWithMe.permissions

import com.jetbrains.rd.actions.AccessLevelMarker

enum class RunAccessLevel : AccessLevelMarker { NONE, READ, FULL }
