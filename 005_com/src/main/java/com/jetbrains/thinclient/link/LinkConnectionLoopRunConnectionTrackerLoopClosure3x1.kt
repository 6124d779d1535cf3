package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.connection.ClientEndpoint
import com.jetbrains.thinclient.coroutines.ThinClientConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

// Runs the link's connection under the loop's user name, following the endpoint the loop changes.
internal class LinkConnectionLoopRunConnectionTrackerLoopClosure3x1(
  private val loop: LinkConnectionLoop,
  private val endpoint: StateFlow<ClientEndpoint>,
  private val connection: ThinClientConnection,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The endpoint is a StateFlow, so the connection follows each link the loop sets in place,
    // without a new job.
    connection.connectWithUserName(endpoint, loop.userName)
  }
}
