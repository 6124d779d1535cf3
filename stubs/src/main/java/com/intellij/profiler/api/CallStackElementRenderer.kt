// Stand-in for the host profiler: the text of a call tree frame.
package com.intellij.profiler.api

interface CallStackElementRenderer<T : BaseCallStackElement> {
  fun render(element: T): String
}
