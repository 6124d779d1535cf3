package com.jetbrains.rdserver.lux.services

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A Lux connection to one client: the items (drawn images) the client keeps in its cache. */
class LuxHostConnection {
  val cachedItems: MutableSet<Int> = ConcurrentHashMap.newKeySet()

  fun removeItemsFromCache(items: List<Int>) {
    cachedItems.removeAll(items.toSet())
  }

  companion object {
    private val instances = CopyOnWriteArrayList<LuxHostConnection>()

    fun register(connection: LuxHostConnection) { instances.add(connection) }
    fun unregister(connection: LuxHostConnection) { instances.remove(connection) }
    fun getAllInstances(): List<LuxHostConnection> = instances.toList()
  }
}
