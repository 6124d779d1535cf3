// Stand-in for the host platform: the data providers of components.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataProvider
import java.awt.Component
import java.util.WeakHashMap

object DataManager {
  private val providers = WeakHashMap<Component, DataProvider>()

  @JvmStatic fun registerDataProvider(component: Component, provider: DataProvider) {
    synchronized(providers) { providers[component] = provider }
  }

  @JvmStatic fun removeDataProvider(component: Component) {
    synchronized(providers) { providers.remove(component) }
  }

  @JvmStatic fun getInstance(): DataManager = this

  /** The data context of a component: its data provider's data, if it has one. */
  fun getDataContext(component: Component): com.intellij.openapi.actionSystem.DataContext {
    val provider = getDataProvider(component)
    return object : com.intellij.openapi.actionSystem.DataContext {
      @Suppress("UNCHECKED_CAST")
      override fun <T> getData(key: com.intellij.openapi.actionSystem.DataKey<T>): T? = provider?.getData(key.name) as T?
    }
  }

  @JvmStatic fun getDataProvider(component: Component): DataProvider? = synchronized(providers) { providers[component] }
}
