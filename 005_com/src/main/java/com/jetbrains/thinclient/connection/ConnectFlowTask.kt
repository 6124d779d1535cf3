/*
 * Runs one connection flow: it marks the flow begun for the URI, launches it with the link name,
 * suspends until connected, then calls onFinished.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.connection2.ConnectionStates
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import java.net.URI

private class ConnectFlowTask(
  private val uri: URI,
  private val linkName: String,
  private val onFinished: () -> Unit,
) {
  suspend operator fun invoke() {
    ConnectionStates.begin(uri)
    val handler = ConnectionFlowLauncher.start(ConnectionFlowArguments(linkName, uri))
    handler.awaitConnection()
    // Not reached if launching or awaiting throws.
    onFinished()
  }
}
