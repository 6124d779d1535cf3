// Stand-in for the rd protocol library: the answer of a call, set later (no part reads it back, so none is kept).
package com.jetbrains.rd.framework.impl

class RdTask<T> {
  fun set(value: T) {
  }
}
