package com.intellij.python.profiler.calltree

import com.intellij.profiler.model.NativeThread

/** A call stack (outermost first) of a thread with its time in ms; regrouped once split from a longer stack. */
data class CallStackEntry(
  val nativeThread: NativeThread,
  val callStack: List<PyCallStackElement>,
  val value: Long,
  val isRegrouped: Boolean = false,
)
