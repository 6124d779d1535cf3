// Stand-in for the host profiler: a thread of the profiled process.
package com.intellij.profiler.model

data class NativeThread(val id: String, val name: String)
