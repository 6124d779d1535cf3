package com.jetbrains.thinclient.gatewayLink

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.flow.MutableSharedFlow

/** The web-socket client of the gateway link: its events run one after another, failures are logged. */
internal class GatewayLinkWsClient(val handler: Handler) {
  interface Handler {
    fun onWsFailure(local: Boolean)
  }

  /**
   * With this buffer, tryEmit neither fails nor suspends while run() collects. Events sent while
   * nothing collects are not kept.
   */
  private val events = MutableSharedFlow<suspend () -> Unit>(extraBufferCapacity = Int.MAX_VALUE)

  /**
   * Never returns: collecting a shared flow ends only by cancellation.
   */
  suspend fun run(): Nothing = events.collect(GatewayLinkWsClientCollector)

  fun onClose(remote: Boolean) {
    events.tryEmit(GatewayLinkWsClientOnCloseClosure(this, remote))
  }

  companion object {
    val logger: Logger = Logger.getInstance(GatewayLinkWsClient::class.java)
  }
}
