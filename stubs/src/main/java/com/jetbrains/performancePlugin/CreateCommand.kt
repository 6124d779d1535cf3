// Stand-in for the host platform: makes a performance-test command from its script text and line.
package com.jetbrains.performancePlugin

import com.intellij.openapi.ui.playback.commands.PlaybackCommandCoroutineAdapter

fun interface CreateCommand {
  fun invoke(text: String, line: Int): PlaybackCommandCoroutineAdapter
}
