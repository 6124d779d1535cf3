/*
 * Stateless suspend callback that saves whichever reverse-forwarded port it is given, looking up
 * the persistent manager on each call.
 */
package com.jetbrains.rdserver.portForwarding.persist

internal class PerProjectReversePortForwardingPersistentComponentReloadPortsInternalAddPortsClosure :
  suspend (ReverseForwardedPortInfo) -> Unit {
  override suspend fun invoke(info: ReverseForwardedPortInfo) {
    PortForwardingPersistentManager.getInstance().saveReversePort(info)
  }
}
