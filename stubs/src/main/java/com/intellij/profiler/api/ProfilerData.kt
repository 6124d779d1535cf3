// Stand-in for the host profiler: the result of a profiling session that the profiler view shows.
package com.intellij.profiler.api

interface ProfilerData
