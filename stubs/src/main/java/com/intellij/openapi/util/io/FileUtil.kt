// Stand-in for the host platform: file helpers.
package com.intellij.openapi.util.io

import java.io.File

object FileUtil {
  @JvmStatic fun createTempFile(prefix: String, suffix: String, deleteOnExit: Boolean): File =
    File.createTempFile(prefix, suffix).apply { if (deleteOnExit) deleteOnExit() }

  /** The name with the characters that file systems refuse replaced by `_`. */
  @JvmStatic fun sanitizeFileName(name: String): String = name.replace(Regex("[^\\w.\\- ]"), "_")
}
