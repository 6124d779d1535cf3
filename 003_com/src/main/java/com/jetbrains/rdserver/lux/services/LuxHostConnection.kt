package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.lux.adapter.LuxGraphicsAdapter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A Lux connection to one client: the items (drawn images) the client keeps in its cache. */
class LuxHostConnection(val session: ClientAppSession? = null, val lifetime: Lifetime = Lifetime.Eternal) {
  /**
   * Concurrent set: item ids may be added and removed from different threads.
   */
  val cachedItems: MutableSet<Int> = ConcurrentHashMap.newKeySet()

  fun removeItemsFromCache(items: List<Int>) {
    // Ids not in the cache are ignored; duplicates in the list remove the id once.
    cachedItems.removeAll(items.toSet())
  }

  /** Draws the adapter's window for this client for as long as [lifetime] lives. */
  fun bindAdapter(lifetime: Lifetime, adapter: LuxComponentAdapter, model: LxPanel): LuxGraphicsAdapter =
    LuxGraphicsAdapter(this, adapter)

  companion object {
    // Copy-on-write: getAllInstances returns a snapshot even while connections register or
    // unregister.
    private val instances = CopyOnWriteArrayList<LuxHostConnection>()

    fun register(connection: LuxHostConnection) { instances.add(connection) }
    fun unregister(connection: LuxHostConnection) { instances.remove(connection) }
    fun getAllInstances(): List<LuxHostConnection> = instances.toList()
  }
}
