/*
 * A service that holds direct and reverse forwarded ports in copy-on-write sets, so readers can
 * iterate while others add or remove.
 */
package com.jetbrains.rdserver.portForwarding.persist

import com.intellij.openapi.components.service
import java.util.concurrent.CopyOnWriteArraySet

/** The forwarded ports kept across restarts (the application's state holds them). */
class PortForwardingPersistentManager {
  val directPorts: MutableSet<ForwardedPortInfo> = CopyOnWriteArraySet()
  val reversePorts: MutableSet<ReverseForwardedPortInfo> = CopyOnWriteArraySet()

  /**
   * The infos are data classes, so saving an equal info twice keeps one entry, and removal matches
   * by value.
   */
  fun saveDirectPort(info: ForwardedPortInfo) { directPorts.add(info) }
  fun removeDirectPort(info: ForwardedPortInfo) { directPorts.remove(info) }
  fun saveReversePort(info: ReverseForwardedPortInfo) { reversePorts.add(info) }
  fun removeReversePort(info: ReverseForwardedPortInfo) { reversePorts.remove(info) }

  companion object {
    fun getInstance(): PortForwardingPersistentManager = service()
  }
}
