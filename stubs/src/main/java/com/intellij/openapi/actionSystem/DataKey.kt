// Stand-in for the host platform: a typed key of an action's data context.
package com.intellij.openapi.actionSystem

class DataKey<T>(val name: String) {
  fun `is`(dataId: String): Boolean = name == dataId

  fun getData(context: DataContext): T? = context.getData(this)

  companion object {
    @JvmStatic fun <T> create(name: String): DataKey<T> = DataKey(name)
  }
}
