// Stand-in for the rd protocol library: lifetimes one after another: the next one ends the previous one.
package com.jetbrains.rd.util.lifetime

class SequentialLifetimes(private val parent: Lifetime) {
  private var current: LifetimeDefinition? = null

  fun next(): LifetimeDefinition = synchronized(this) {
    current?.terminate()
    parent.createNested().also { current = it }
  }
}
