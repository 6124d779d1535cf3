// Stand-in for the host platform: the data of an action's context as it stands.
package com.intellij.openapi.actionSystem

interface DataSnapshot {
  operator fun <T : Any> get(key: DataKey<T>): T?
}
