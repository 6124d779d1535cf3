/*
 * Stateless suspending callback that forwards every ForwardedPortInfo it is invoked with to
 * saveDirectPort on the manager from getInstance.
 */
package com.jetbrains.rdserver.portForwarding.persist

class PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalAddPortsClosure : suspend (ForwardedPortInfo) -> Unit {

    override suspend operator fun invoke(info: ForwardedPortInfo) {
        PortForwardingPersistentManager.getInstance().saveDirectPort(info)
    }
}
