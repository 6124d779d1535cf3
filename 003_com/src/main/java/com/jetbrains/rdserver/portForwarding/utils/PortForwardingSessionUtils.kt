package com.jetbrains.rdserver.portForwarding.utils

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** What the port-forwarding sessions of the clients hand out by id, such as port suggestions. */
object PortForwardingSessionUtils {
  /**
   * A concurrent map, so entries can be put and removed from any thread without locking.
   */
  val sessionsMap: MutableMap<UUID, Any> = ConcurrentHashMap()
}
