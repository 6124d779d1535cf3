// Stand-in for the rd protocol library: the answer of a call, set later.
package com.jetbrains.rd.framework.impl

class RdTask<T> {
  val result: java.util.concurrent.CompletableFuture<T> = java.util.concurrent.CompletableFuture()

  fun set(value: T) {
    result.complete(value)
  }
}
