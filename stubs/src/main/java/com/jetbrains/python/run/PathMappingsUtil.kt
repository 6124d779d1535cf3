// Stand-in for the Python plug-in: the path mapper of a run's process; local runs (all the stand-in starts) have none.
package com.jetbrains.python.run

import com.intellij.execution.process.ProcessHandler
import com.intellij.util.PathMapper

object PathMappingsUtil {
  @JvmStatic
  fun guessPathMapper(processHandler: ProcessHandler): PathMapper? = null
}
