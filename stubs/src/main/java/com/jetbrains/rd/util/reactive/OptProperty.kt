// Stand-in for the rd protocol library: a property that may hold no value yet.
package com.jetbrains.rd.util.reactive

open class OptProperty<T : Any>(initial: T? = null) : Property<T?>(initial) {
  val valueOrNull: T? get() = value
}
