package com.intellij.python.profiler.calltree

/** The profiler whose statistics are read. */
enum class ProfilerType { CPROFILE, YAPPI }
