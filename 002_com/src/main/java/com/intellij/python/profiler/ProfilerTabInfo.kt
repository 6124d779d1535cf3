package com.intellij.python.profiler

/** A further tab of a profiling result (e.g. the statistics table), by its title. */
data class ProfilerTabInfo(val title: String)
