// Stand-in for the host platform: edits the memory options in the user's JVM options file.
package com.intellij.diagnostic

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path

open class EditMemorySettingsServiceImpl {
  open fun getUserOptionsFile(): Path? = Path.of(PathManager.getHomePath(), "idea.vmoptions")

  /** Writes `-<option><value>m` into the user options file, in place of the option's old line. */
  open fun save(option: VMOptions.MemoryKind, value: Int) {
    val file = getUserOptionsFile() ?: return
    val prefix = "-" + option.optionName
    val lines = if (Files.exists(file)) Files.readAllLines(file).filterNot { it.startsWith(prefix) } else emptyList()
    Files.createDirectories(file.toAbsolutePath().parent)
    Files.write(file, lines + (prefix + value + "m"))
  }
}
