package com.intellij.python.profiler.calltree

import com.intellij.profiler.api.BaseCallStackElement
import com.intellij.profiler.api.CallStackElementRenderer

/** Shows a Python frame as `name (file:line)`, or its name where it has no file. */
class PyCallStackElementRenderer : CallStackElementRenderer<BaseCallStackElement> {
  /**
   * For example "f (b.py:12)": only the file name is shown, not the full path.
   */
  override fun render(element: BaseCallStackElement): String =
    if (element is PyCallStackElement && element.path != null) "${element.name} (${element.path.fileName}:${element.line})" else element.toString()
}
