/*
 * Suspending callable over a CoroutineScope that hands the ForwardedPortInfo captured at
 * construction to saveDirectPort.
 */
package com.jetbrains.rdserver.portForwarding.persist

import kotlinx.coroutines.CoroutineScope

class PerProjectDirectPortForwardingPersistentComponentPersistPortInternalClosure2(
    private val portInfo: ForwardedPortInfo
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The manager instance is fetched on each invocation, not at construction.
        PortForwardingPersistentManager.getInstance().saveDirectPort(portInfo)
    }
}
