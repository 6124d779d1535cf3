// Stand-in for the host platform: a command of a performance-test script (its text and line), run as a coroutine.
package com.intellij.openapi.ui.playback.commands

import com.intellij.openapi.ui.playback.PlaybackContext

abstract class PlaybackCommandCoroutineAdapter(val text: String, val line: Int) {
  protected abstract suspend fun doExecute(context: PlaybackContext)

  suspend fun execute(context: PlaybackContext) = doExecute(context)
}
