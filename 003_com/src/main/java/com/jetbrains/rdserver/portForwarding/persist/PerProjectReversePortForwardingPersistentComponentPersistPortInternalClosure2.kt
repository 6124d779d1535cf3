/*
 * Wraps one captured reverse-forwarded port as a suspend action that saves it through the
 * persistent manager.
 */
package com.jetbrains.rdserver.portForwarding.persist

import kotlinx.coroutines.CoroutineScope

internal class PerProjectReversePortForwardingPersistentComponentPersistPortInternalClosure2(
  private val portInfo: ReverseForwardedPortInfo
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope parameter is unused; only the captured port is saved.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    PortForwardingPersistentManager.getInstance().saveReversePort(portInfo)
  }
}
