// Stand-in for the host profiler: one call tree view: its kind, frame renderer, value metric and lazily built models.
package com.intellij.profiler.api

class CallTreeBuildingData(
  val profilingType: String,
  val renderer: CallStackElementRenderer<*>,
  val metric: Any,
  val modelProvider: LazyCallTreeModelProviderImpl,
)
