package com.intellij.python.profiler

/**
 * The statistics of one profiled function (cProfile or Yappi): where it is defined, its own and total time in ms, the thread
 * it ran on, and the functions that called it (outermost first).
 */
data class FunctionStat(
  val file: String,
  val name: String,
  val line: Int,
  val ownTimeMs: Double,
  val totalTimeMs: Double,
  val callers: List<FunctionStat> = emptyList(),
  val threadId: String = "0",
  val threadName: String = "MainThread",
)
