// Stand-in for the host platform: container helpers and the thread-safe list.
package com.intellij.util.containers

import java.util.concurrent.CopyOnWriteArrayList

interface ConcurrentList<E> : MutableList<E>

private class CopyOnWriteConcurrentList<E> : CopyOnWriteArrayList<E>(), ConcurrentList<E>

object ContainerUtil {
  @JvmStatic fun <T> createConcurrentList(): ConcurrentList<T> = CopyOnWriteConcurrentList()
  @JvmStatic fun <T> exists(iterable: Iterable<T>, condition: java.util.function.Predicate<in T>): Boolean = iterable.any { condition.test(it) }
  @JvmStatic fun <T, V> map(collection: Collection<T>, mapping: java.util.function.Function<in T, out V>): List<V> = collection.map { mapping.apply(it) }
}
