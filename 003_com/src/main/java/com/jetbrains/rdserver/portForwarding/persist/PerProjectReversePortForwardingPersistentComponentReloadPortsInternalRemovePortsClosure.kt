/*
 * Stateless counterpart of the add callback, removing the given reverse-forwarded port through the
 * persistent manager on each call.
 */
package com.jetbrains.rdserver.portForwarding.persist

internal class PerProjectReversePortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure :
  suspend (ReverseForwardedPortInfo) -> Unit {

  override suspend fun invoke(info: ReverseForwardedPortInfo) {
    PortForwardingPersistentManager.getInstance().removeReversePort(info)
  }
}
