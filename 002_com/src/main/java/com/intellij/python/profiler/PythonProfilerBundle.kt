package com.intellij.python.profiler

import com.intellij.DynamicBundle

/** The messages of the Python profiler, from messages/PythonProfilerBundle.properties. */
object PythonProfilerBundle : DynamicBundle(PythonProfilerBundle::class.java, "messages.PythonProfilerBundle") {
  /**
   * JvmStatic lets Java callers write PythonProfilerBundle.message directly.
   */
  @JvmStatic
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
