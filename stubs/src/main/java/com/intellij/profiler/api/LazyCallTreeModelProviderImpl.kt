// Stand-in for the host profiler: builds the call tree models of the threads once they are first asked for.
package com.intellij.profiler.api

import com.intellij.profiler.model.NativeThread
import com.intellij.profiler.model.RichCallTreeModel

class LazyCallTreeModelProviderImpl(compute: () -> Map<NativeThread, RichCallTreeModel>) {
  val models: Map<NativeThread, RichCallTreeModel> by lazy(compute)
}
