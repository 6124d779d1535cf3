// Stand-in for the host platform: the JVM options files of the IDE (`idea.vmoptions` under the home's bin folder).
package com.intellij.diagnostic

import com.intellij.openapi.application.PathManager
import java.nio.file.Path

object VMOptions {
  enum class MemoryKind(val optionName: String) { HEAP("Xmx") }

  @JvmStatic fun getPlatformOptionsFile(): Path? = Path.of(PathManager.getHomePath(), "bin", "idea.vmoptions")
}
