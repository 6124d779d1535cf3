package com.intellij.python.profiler.calltree

import com.intellij.profiler.model.NativeThread

/** A call edge: the function called, its caller and the time; keyed by the called function. */
data class FrameEntry(val nativeThread: NativeThread, val call: PyCallStackElement, val caller: PyCallStackElement, val value: Long) {
  /**
   * Edges to the same function from different callers share this key.
   */
  val key: ComparisonKey get() = call.comparisonKey
}
