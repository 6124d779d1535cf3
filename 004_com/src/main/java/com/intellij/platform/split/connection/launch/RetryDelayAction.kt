package com.intellij.platform.split.connection.launch

import com.intellij.platform.split.connection.settings.ConnectionSettings
import kotlinx.coroutines.delay

class RetryDelayAction {
  suspend fun run() {

    // The delay is skipped entirely while the flag is set
    if (TransportInfo.isDisabled()) return

    delay(ConnectionSettings.defaults.current().delay)
  }
}
