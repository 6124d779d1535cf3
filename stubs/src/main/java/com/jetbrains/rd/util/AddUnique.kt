// Stand-in for the rd protocol library: adds an element to a collection for as long as a lifetime lives.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, value: T) {
  require(value !in this) { "already added: $value" }
  add(value)
  lifetime.onTermination { remove(value) }
}

fun <K, V> MutableMap<K, V>.addUnique(lifetime: Lifetime, key: K, value: V) {
  require(key !in this) { "already added: $key" }
  put(key, value)
  lifetime.onTermination { remove(key) }
}
