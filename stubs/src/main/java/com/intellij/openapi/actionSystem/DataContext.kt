// Stand-in for the host platform: the data an action runs with.
package com.intellij.openapi.actionSystem

interface DataContext {
  fun <T> getData(key: DataKey<T>): T?
}
