package com.jetbrains.rdserver.diagnostics

import com.intellij.diagnostic.VMOptions
import java.nio.file.Files

/** Edits the JVM options the remote-development host starts with: its bundled platform options file. */
internal object BackendOptionsManipulator {
  /** The bundled file is edited where this host may write it. */
  fun shouldEditBundledVmOptions(): Boolean = VMOptions.getPlatformOptionsFile()?.let { Files.isWritable(it) } ?: false

  /** Sets the heap size (`-Xmx<value>m`) in the bundled options file. */
  fun setXmxValue(value: Int) {
    // With no options file this does nothing.
    val file = VMOptions.getPlatformOptionsFile() ?: return
    // Drops every existing -Xmx line so only the new one counts. A missing file is written with
    // that line alone.
    val lines = if (Files.exists(file)) Files.readAllLines(file).filterNot { it.startsWith("-Xmx") } else emptyList()
    // For example, 2048 ends the file with "-Xmx2048m".
    Files.write(file, lines + "-Xmx${value}m")
  }
}
