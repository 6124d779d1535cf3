package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

class ExitAfterDelay(private val delayMillis: Int) {
  /**
   * Suspends for the given number of milliseconds, then asks the application to exit.
   */
  suspend fun exitAfterDelay() {
    delay(delayMillis.toDuration(DurationUnit.MILLISECONDS))

    ApplicationManager.getApplication().exit()
  }
}
