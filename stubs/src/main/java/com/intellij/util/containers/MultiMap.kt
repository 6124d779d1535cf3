// Stand-in for the host platform: a map of keys to several values.
package com.intellij.util.containers

class MultiMap<K, V> {
  private val map = LinkedHashMap<K, MutableList<V>>()

  fun putValue(key: K, value: V) { map.getOrPut(key) { ArrayList() }.add(value) }
  fun get(key: K): Collection<V> = map[key]?.toList() ?: emptyList()
  fun remove(key: K, value: V): Boolean = map[key]?.remove(value) ?: false
  fun entrySet(): Set<Map.Entry<K, Collection<V>>> = map.mapValues { it.value.toList() as Collection<V> }.entries
}
