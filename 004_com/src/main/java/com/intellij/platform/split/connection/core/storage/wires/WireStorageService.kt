/*
 * Keys entries by client id in a concurrent map. register replaces any existing entry for the same
 * client, and unregister removes it. The lookups return null for clients that have no entry.
 */
package com.intellij.platform.split.connection.core.storage.wires

import com.intellij.codeWithMe.ClientId
import java.util.concurrent.ConcurrentHashMap

/** The application's [WireStorage]: each client's wire entry is registered while it is open. */
class WireStorageService : WireStorage {
  private val entries = ConcurrentHashMap<ClientId, WireStorage.Entry>()

  fun register(clientId: ClientId, entry: WireStorage.Entry) {
    entries[clientId] = entry
  }

  fun unregister(clientId: ClientId) {
    entries.remove(clientId)
  }

  override fun findEntryByClientId(clientId: ClientId): WireStorage.Entry? = entries[clientId]

  /**
   * A missing entry, client, transport or wire gives null.
   */
  override fun findWireByClientId(clientId: ClientId): WireStorage.Wire? = entries[clientId]?.client?.transport?.wire

  /**
   * toList copies the values, so later registrations do not change the returned list.
   */
  override fun getAllEntries(): List<WireStorage.Entry> = entries.values.toList()
}
