// Stand-in for the host platform: a typed key of user data or client properties.
package com.intellij.openapi.util

class Key<T> private constructor(private val name: String) {
  override fun toString(): String = name

  companion object {
    @JvmStatic fun <T> create(name: String): Key<T> = Key(name)
  }
}
