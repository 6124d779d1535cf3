package com.jetbrains.rdserver.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.core.ClientConnection
import com.intellij.platform.split.connection.core.session.info.ConnectionDescriptor
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The host's side of a shared session: the clients connected to it, with their connections. */
class RemoteSession {
  /** Where a client's current connection is kept. */
  class ConnectionHolder(@Volatile var connection: ClientConnection)

  class ClientEntry(val clientId: ClientId, val connectionHolder: ConnectionHolder)

  /** What a client installation is known by, without naming it. */
  class ClientInstallInfo(val anonymizedInstallId: String)

  class ClientRegistry {
    private val clients = ConcurrentHashMap<ClientId, ClientEntry>()

    /**
     * Registering an id that is already present replaces its entry.
     */
    fun register(clientId: ClientId, connection: ClientConnection): ClientEntry =
      ClientEntry(clientId, ConnectionHolder(connection)).also { clients[clientId] = it }

    /**
     * Throws IllegalStateException for an id that was never registered.
     */
    fun getClient(clientId: ClientId): ClientEntry = clients[clientId] ?: error("client ${clientId.value} is not connected")
  }

  /**
   * One registry for the session's life. The name-based UUID below always gives the same
   * anonymized id for the same install id.
   */
  val clientRegistry: ClientRegistry = ClientRegistry()

  /** The install id of the client behind [descriptor], anonymized: a name-based UUID of the id it connected with. */
  fun getClientInstallInfo(descriptor: ConnectionDescriptor): ClientInstallInfo =
    ClientInstallInfo(UUID.nameUUIDFromBytes(descriptor.clientInstallId.toByteArray()).toString())
}
