// Stand-in for the rd protocol library: a map whose advisers hear of each put.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

open class ViewableMap<K : Any, V : Any> : ISource<ViewableMap.Event<K, V>> {
  class Event<K, V>(val key: K, val newValueOpt: V?)

  private val map = ConcurrentHashMap<K, V>()
  private val change = Signal<Event<K, V>>()

  operator fun get(key: K): V? = map[key]

  operator fun set(key: K, value: V) {
    map[key] = value
    change.fire(Event(key, value))
  }

  /** Handles each entry for as long as it stays in the map. */
  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
    val entries = HashMap<K, com.jetbrains.rd.util.lifetime.LifetimeDefinition>()
    advise(lifetime) { event ->
      entries.remove(event.key)?.terminate()
      val value = event.newValueOpt ?: return@advise
      handler(lifetime.createNested().also { entries[event.key] = it }, event.key, value)
    }
  }

  override fun advise(lifetime: Lifetime, handler: (Event<K, V>) -> Unit) {
    change.advise(lifetime, handler)
    map.forEach { (k, v) -> handler(Event(k, v)) }
  }
}
