// Stand-in for the host platform: a pointer that survives changes to what it points at.
package com.intellij.model

fun interface Pointer<T> {
  fun dereference(): T?
}
