// Stand-in for the host platform: where a data provider puts the data of an action's context.
package com.intellij.openapi.actionSystem

interface DataSink {
  operator fun <T : Any> set(key: DataKey<T>, data: T?)

  fun <T : Any> lazy(key: DataKey<T>, data: () -> T?)

  fun <T : Any> lazyNull(key: DataKey<T>)
}
