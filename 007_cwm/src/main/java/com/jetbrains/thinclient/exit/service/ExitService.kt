package com.jetbrains.thinclient.exit.service

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger

/** Ends the client: the application exits, and the process ends with [exitCode]. */
class ExitService {
  @Volatile var exitCode: Int? = null
    private set

  fun exit(exitCode: Int, message: String?) {
    if (message != null) logger.info("exit $exitCode: $message")
    // Stored before exit is requested, so anything reading [exitCode] during shutdown sees it.
    this.exitCode = exitCode
    // Forced and already confirmed, without restart: the user is not asked again.
    ApplicationManager.getApplication().exit(true, true, false)
  }

  companion object {
    private val logger = Logger.getInstance(ExitService::class.java)

    val instance: ExitService
      get() = service()
  }
}

/** Asks the client to exit with [exitCode], with no message of its own. */
fun ExitService.requestExit(exitCode: Int) = exit(exitCode, null)
