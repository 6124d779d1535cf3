// Stand-in for the rd protocol library: a set whose advisers hear of each element added or removed.
package com.jetbrains.rd.util.reactive

/**
 * Unlike rd's, this stub interface is not a Set.
 */
interface IViewableSet<T : Any> : ISource<IViewableSet.Event<T>> {
  class Event<T>(val kind: AddRemove, val value: T)
}
