// Stand-in for the rd protocol library: keeps a target in step with a source while a lifetime lives.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T> IPropertyView<T>.flowInto(lifetime: Lifetime, target: IProperty<T>) = advise(lifetime) { target.set(it) }

/** Puts each entry of this map, converted, into [target], and removes it there when it leaves this map or the lifetime ends. */
fun <K : Any, V : Any, R : Any> IViewableMap<K, V>.flowInto(lifetime: Lifetime, target: MutableMap<K, R>, converter: (V) -> R) =
  view(lifetime) { entryLifetime: Lifetime, key: K, value: V ->
    target[key] = converter(value)
    entryLifetime.onTermination { target.remove(key) }
  }
