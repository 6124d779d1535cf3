package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

class ExitAfterDelayWithArgs(private val delayMillis: Int) {
  /**
   * Suspends for the given number of milliseconds, then exits the application with
   * all three exit flags set.
   */
  suspend fun exitAfterDelay() {
    delay(delayMillis.toDuration(DurationUnit.MILLISECONDS))

    ApplicationManager.getApplication().exit(true, true, true)
  }
}
