package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.connection.FrontendConnectionManager
import com.jetbrains.thinclient.connection.coroutines.ConnectionFailure
import com.jetbrains.thinclient.connection.coroutines.ConnectionRetry
import com.jetbrains.thinclient.coroutines.ThinClientConnection
import com.jetbrains.thinclient.link.ConnectionFlowArguments

/**
 * What a link leads to: [ConnectionRetry] while the client is connected already, [ConnectionFailure] for a link without a host,
 * else the [ThinClientConnection] to it.
 */
object ConnectionFactory {
  fun connect(arguments: ConnectionFlowArguments): Any = when {
    // Order matters: an existing transport wins, even for a link without a host.
    FrontendConnectionManager.instance.connection.transport != null -> ConnectionRetry
    // A URI with no host, such as an opaque link, fails here before any connection is attempted.
    arguments.uri.host == null -> ConnectionFailure("The link has no host: ${arguments.uri}")
    else -> ThinClientConnection(arguments.linkName, arguments.uri)
  }
}
