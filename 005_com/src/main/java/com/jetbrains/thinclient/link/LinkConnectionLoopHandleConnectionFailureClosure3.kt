package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.connection.errors.RemoteDevError
import com.jetbrains.thinclient.ui.ControllerConnectionNotifications
import kotlinx.coroutines.CoroutineScope

// Shows the remote dev error dialog for the failure; its callback terminates the loop.
internal class LinkConnectionLoopHandleConnectionFailureClosure3(
  private val e: Throwable,
  private val loop: LinkConnectionLoop
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val message = (e as RemoteDevError).errorMessage()
    ControllerConnectionNotifications.showRemoteDevErrorDialog(message = message) { loop.terminate() }
  }
}
