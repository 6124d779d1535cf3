// Stand-in for the rd platform: a guest's access to files, from least to most.
package com.jetbrains.rd.platform.codeWithMe.permissions

import com.jetbrains.rd.actions.AccessLevelMarker

enum class FileAccessLevel : AccessLevelMarker { NONE, READ, FULL }
