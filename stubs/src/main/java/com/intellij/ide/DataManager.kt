// Stand-in for the host platform: the data providers of components.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext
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

  /** The data the component's registered provider offers (none where no provider is registered). */
  fun getDataContext(component: Component): DataContext = DataContext { getDataProvider(component)?.getData(it) }

  @JvmStatic fun getDataProvider(component: Component): DataProvider? = synchronized(providers) { providers[component] }
}
