// Stand-in for the host platform: what a performance-test script runs in (its project).
package com.intellij.openapi.ui.playback

import com.intellij.openapi.project.Project

class PlaybackContext(val project: Project)
