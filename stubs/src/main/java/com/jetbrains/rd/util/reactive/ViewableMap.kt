// Stand-in for the rd protocol library: a map whose advisers hear of each put and remove.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

open class ViewableMap<K : Any, V : Any> : IViewableMap<K, V> {
  class Event<K, V>(val key: K, val newValueOpt: V?)

  private val map = ConcurrentHashMap<K, V>()
  private val change = Signal<Event<K, V>>()

  override operator fun get(key: K): V? = map[key]

  operator fun set(key: K, value: V) {
    put(key, value)
  }

  override val size: Int get() = map.size
  override fun isEmpty(): Boolean = map.isEmpty()
  override fun containsKey(key: K): Boolean = map.containsKey(key)
  override fun containsValue(value: V): Boolean = map.containsValue(value)
  override val keys: MutableSet<K> get() = map.keys
  override val values: MutableCollection<V> get() = map.values
  override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = map.entries

  /** Puts the value; advisers hear of it unless the key held an equal value. */
  override fun put(key: K, value: V): V? {
    val old = map.put(key, value)
    // Adding and replacing fire one event kind here; rd tells Add from Update.
    if (old != value) change.fire(Event(key, value))
    return old
  }

  override fun remove(key: K): V? = map.remove(key)?.also { change.fire(Event(key, null)) }

  override fun putAll(from: Map<out K, V>) = from.forEach { (k, v) -> put(k, v) }

  override fun clear() = keys.toList().forEach { remove(it) }

  /** Handles each entry for as long as it stays in the map. */
  override fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
    val entries = HashMap<K, com.jetbrains.rd.util.lifetime.LifetimeDefinition>()
    advise(lifetime) { event ->
      entries.remove(event.key)?.terminate()
      val value = event.newValueOpt ?: return@advise
      handler(lifetime.createNested().also { entries[event.key] = it }, event.key, value)
    }
  }

  override fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit) =
    view(lifetime) { entryLifetime: Lifetime, key: K, value: V -> handler(entryLifetime, java.util.AbstractMap.SimpleImmutableEntry(key, value)) }

  override fun advise(lifetime: Lifetime, handler: (Event<K, V>) -> Unit) {
    change.advise(lifetime, handler)
    map.forEach { (k, v) -> handler(Event(k, v)) }
  }
}
