// Stand-in for the host platform: container helpers and the thread-safe list.
package com.intellij.util.containers

import java.util.concurrent.CopyOnWriteArrayList

interface ConcurrentList<E> : MutableList<E>

private class CopyOnWriteConcurrentList<E> : CopyOnWriteArrayList<E>(), ConcurrentList<E>

object ContainerUtil {
  @JvmStatic fun <T> createConcurrentList(): ConcurrentList<T> = CopyOnWriteConcurrentList()
  @JvmStatic fun <T> exists(array: Array<T>, condition: com.intellij.openapi.util.Condition<in T>): Boolean = array.any { condition.value(it) }
  @JvmStatic fun <T> exists(iterable: Iterable<T>, condition: com.intellij.openapi.util.Condition<in T>): Boolean = iterable.any { condition.value(it) }
  @JvmStatic fun <T, V> map(collection: Collection<T>, mapping: com.intellij.util.Function<in T, out V>): List<V> = collection.map { mapping.`fun`(it) }
  @JvmStatic fun <T> find(array: Array<T>, condition: com.intellij.openapi.util.Condition<in T>): T? = array.firstOrNull { condition.value(it) }
  @JvmStatic fun <T> find(iterable: Iterable<T>, condition: com.intellij.openapi.util.Condition<in T>): T? = iterable.firstOrNull { condition.value(it) }
  @JvmStatic fun <T> getFirstItem(items: Collection<T>?): T? = items?.firstOrNull()
  @JvmStatic fun <T> filterIsInstance(collection: Collection<*>, aClass: Class<T>): List<T> = collection.filterIsInstance(aClass)
  @JvmStatic fun <T> filter(collection: Array<T>, condition: com.intellij.openapi.util.Condition<in T>): List<T> = collection.filter { condition.value(it) }
}
