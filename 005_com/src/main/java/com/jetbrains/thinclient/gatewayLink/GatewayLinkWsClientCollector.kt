/*
 * Runs each suspend action emitted into a flow, logging any exception so one failing action does
 * not end collection of later ones.
 */
package com.jetbrains.thinclient.gatewayLink

import com.intellij.openapi.diagnostic.getOrLogException
import kotlinx.coroutines.flow.FlowCollector

internal object GatewayLinkWsClientCollector : FlowCollector<suspend () -> Unit> {
    override suspend fun emit(value: suspend () -> Unit) {
        runCatching { value() }.getOrLogException(GatewayLinkWsClient.logger)
    }
}
