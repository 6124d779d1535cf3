package com.intellij.platform.split.connection.network.quic

import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await

// Suspends until the first server answers with an address (or null when all failed).
internal class StunConnectorGetStunnedAddressStunnedAddressClosure2x1(
  private val firstRespondedServerFuture: CompletableFuture<InetSocketAddress?>,
) : suspend (CoroutineScope) -> InetSocketAddress? {
  /**
   * A failed future rethrows its exception here; a null address is the future's own value, passed
   * through unchanged.
   */
  override suspend fun invoke(scope: CoroutineScope): InetSocketAddress? = firstRespondedServerFuture.await()
}
