package com.intellij.python.profiler.calltree

import com.intellij.profiler.api.CallTreeBuildingData
import com.intellij.profiler.api.LazyCallTreeModelProviderImpl
import com.intellij.profiler.api.ProfilerData
import com.intellij.profiler.api.TimeValueMetric
import com.intellij.python.profiler.ProfilerTabInfo

/** A Python profiling result: its call trees and further tabs. */
class CallTreeProfilerData(val callTrees: List<CallTreeBuildingData>, val tabs: List<ProfilerTabInfo>) : ProfilerData {
  /**
   * One shared tree for every profile with no stacks. Its provider returns no trees.
   */
  companion object {
    /** The call tree of a profile with no stacks. */
    val emptyTree: CallTreeBuildingData = CallTreeBuildingData("", PyCallStackElementRenderer(), TimeValueMetric, LazyCallTreeModelProviderImpl { emptyMap() })
  }
}
