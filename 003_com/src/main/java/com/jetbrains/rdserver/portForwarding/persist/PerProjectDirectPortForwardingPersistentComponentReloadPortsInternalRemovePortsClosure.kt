/*
 * Stateless suspending callback that passes every ForwardedPortInfo it is invoked with to
 * removeDirectPort on the manager from getInstance.
 */
package com.jetbrains.rdserver.portForwarding.persist

class PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure : suspend (ForwardedPortInfo) -> Unit {

    override suspend operator fun invoke(info: ForwardedPortInfo) {
        PortForwardingPersistentManager.getInstance().removeDirectPort(info)
    }
}
