package com.intellij.python.profiler.calltree

import com.intellij.profiler.api.BaseCallStackElement
import java.nio.file.Path

/** A frame of a Python call stack: the function's file, name and line. Its text is the name alone. */
data class PyCallStackElement(val path: Path?, val name: String, val line: Int) : BaseCallStackElement() {
  /**
   * The line is part of the key, so same-named functions in one file stay apart.
   */
  val comparisonKey: ComparisonKey get() = ComparisonKey(fullName(), line)

  /**
   * For example, path /a/b.py with name f gives "/a/b.py/f". With no path it is just "f".
   */
  override fun fullName(): String = if (path == null) name else "$path/$name"

  override fun toString(): String = name
}
