// Stand-in for the rd protocol library: a map whose advisers hear of each change, viewed entry by entry.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IViewableMap<K : Any, V : Any> : MutableMap<K, V>, ISource<ViewableMap.Event<K, V>> {
  /** Handles each entry for as long as it stays in the map. */
  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit)

  fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit)

  /** Hears entries added and removed (a removed entry's value is not kept). */
  fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V?) -> Unit) =
    advise(lifetime) { event -> handler(if (event.newValueOpt == null) AddRemove.Remove else AddRemove.Add, event.key, event.newValueOpt) }
}
