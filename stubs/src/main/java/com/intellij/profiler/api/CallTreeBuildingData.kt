// Stand-in for the host profiler: one call tree view: its kind and lazily built models (its frame renderer and value metric are not read here).
package com.intellij.profiler.api

class CallTreeBuildingData(
  val profilingType: String,
  renderer: CallStackElementRenderer<*>,
  metric: Any,
  val modelProvider: LazyCallTreeModelProviderImpl,
)
