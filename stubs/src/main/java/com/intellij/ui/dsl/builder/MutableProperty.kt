// Stand-in for the host platform: a value that a control reads and writes.
package com.intellij.ui.dsl.builder

interface MutableProperty<T> {
  fun get(): T
  fun set(value: T)
}
