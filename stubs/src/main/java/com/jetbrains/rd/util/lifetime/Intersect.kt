// Stand-in for the rd protocol library: a lifetime that ends when either of two ends.
package com.jetbrains.rd.util.lifetime

fun Lifetime.intersect(other: Lifetime): Lifetime {
  val result = LifetimeDefinition(this)
  other.onTermination { result.terminate() }
  return result
}
