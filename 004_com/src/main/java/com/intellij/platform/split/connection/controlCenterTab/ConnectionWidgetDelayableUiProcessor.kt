package com.intellij.platform.split.connection.controlCenterTab

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.time.Duration

/** Freezes the UI thread for the set delay once a second; a new delay replaces the running one. */
internal class ConnectionWidgetDelayableUiProcessor(private val scope: CoroutineScope) {
  private val uiDelay = MutableStateFlow<Duration?>(null)

  fun launchUiDelaysProcessor() {
    scope.launch {
      // collectLatest cancels the running delay loop when a new value arrives, so only the latest
      // delay applies.
      uiDelay.collectLatest(ConnectionWidgetDelayableUiProcessorLaunchUiDelaysProcessorInternalClosure2x1())
    }
  }

  fun setDelay(delay: Duration) {
    uiDelay.value = delay
  }
}
