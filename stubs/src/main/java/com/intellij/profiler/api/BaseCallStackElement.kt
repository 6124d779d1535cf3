// Stand-in for the host profiler: one frame of a sampled or traced call stack.
package com.intellij.profiler.api

abstract class BaseCallStackElement {
  /** The frame's name with where it lies, e.g. `/src/app.py/main`. */
  abstract fun fullName(): String
}
