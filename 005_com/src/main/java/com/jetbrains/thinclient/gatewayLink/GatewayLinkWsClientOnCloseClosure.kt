/*
 * Wraps a websocket close as a suspend action that reports a failure to the client's handler.
 */
package com.jetbrains.thinclient.gatewayLink

internal class GatewayLinkWsClientOnCloseClosure(
    private val client: GatewayLinkWsClient,
    private val remote: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The handler gets the inverse of remote, so a remote close passes false.
        client.handler.onWsFailure(!remote)
    }
}
