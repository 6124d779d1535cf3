/*
 * Gives each registered adapter an id from an increasing counter and forgets the adapter when its
 * lifetime ends. bindIfPossible binds an adapter to the first registered connection whose lifetime
 * is still alive, and does nothing when there is none.
 */
package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.components.service
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The host's Lux adapters by their Lux id; binds an adapter to a client connection when one is there. */
class LuxHostService {
  private val nextId = AtomicInteger(1)
  private val adapters = ConcurrentHashMap<Int, LuxComponentAdapter>()

  fun register(lifetime: Lifetime, adapter: LuxComponentAdapter): Int {
    // Ids start at 1 and count up, so a stale id finds nothing rather than a newer adapter.
    val id = nextId.getAndIncrement()
    adapters[id] = adapter
    lifetime.onTermination { adapters.remove(id) }
    return id
  }

  fun getAdapter(id: Int): LuxComponentAdapter? = adapters[id]

  fun bindIfPossible(adapter: LuxComponentAdapter) {
    val connection = LuxHostConnection.getAllInstances().firstOrNull { it.lifetime.isAlive } ?: return
    adapter.bindTo(connection)
  }

  companion object {
    @get:JvmName("instance")
    val instance: LuxHostService
      get() = getInstance()

    fun getInstance(): LuxHostService = service()
  }
}
