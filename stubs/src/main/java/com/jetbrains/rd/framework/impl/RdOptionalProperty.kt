// Stand-in for the rd protocol library: a property that holds no value until its first set; advisers get only values.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.OptProperty

class RdOptionalProperty<T : Any> : ISource<T> {
  private val property = OptProperty<T>()

  val valueOrNull: T? get() = property.valueOrNull

  fun set(value: T) {
    property.value = value
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) =
    property.advise(lifetime) { if (it != null) handler(it) }
}
