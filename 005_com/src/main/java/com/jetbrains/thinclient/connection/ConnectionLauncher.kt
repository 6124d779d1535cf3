/*
 * Starts a client connection by running a ConnectCoroutine on the IO dispatcher, with the caller's
 * transport lifetime and optional progress window.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ConnectionLauncher {
  /**
   * Suspends until the ConnectCoroutine finishes and returns its result, passing a null progress
   * window on as is.
   */
  suspend fun connect(
    transportLifetime: Lifetime,
    connectionSettings: ClientEndpoint,
    progressWindow: ConnectionProgressWindow?,
  ) = withContext(
    Dispatchers.IO,
    ConnectCoroutine(
      connectionSettings,
      transportLifetime,
      progressWindow,
      null,
    ),
  )

  val logger = Logger.getInstance(ConnectionLauncher::class.java)
}
