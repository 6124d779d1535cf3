package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.settings.ConnectionSettings
import kotlinx.coroutines.delay

class DelayedAction {
  suspend fun run() {
    // The delay is skipped entirely while the flag is set
    if (ConnectionFlags.isDisabled()) return

    delay(ConnectionSettings.defaults.current().delay)
  }
}
