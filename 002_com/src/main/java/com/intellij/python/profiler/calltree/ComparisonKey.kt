package com.intellij.python.profiler.calltree

/** What identifies a function across frames: its full name and line. */
data class ComparisonKey(val fullName: String, val line: Int)
