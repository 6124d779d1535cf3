/*
 * Shows a connection progress window, optionally after a delay, then stays suspended collecting
 * the window's cancellation state.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.k.k.J
import com.intellij.platform.split.connection.k.V
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.delay

internal class ProgressWindowCoroutine(
  private val showProgress: Boolean,
  private val progressWindow: ConnectionProgressWindow,
) {
  suspend fun run() {
    // optionally wait once before the progress window is shown
    if (showProgress && V.v.J().k()) {
      delay(J.D.p().J())
    }
    progressWindow.show()
    // Keeps run suspended after show; what happens when cancellation emits depends on
    // UnsupportedFlowCollector.
    CancellationFlow(progressWindow.isCancelled).collect(UnsupportedFlowCollector)
  }
}
