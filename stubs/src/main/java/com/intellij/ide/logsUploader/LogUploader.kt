// Stand-in for the host platform: the vendor's log upload service, which is not rebuilt: it refuses every upload.
package com.intellij.ide.logsUploader

import java.io.IOException
import java.nio.file.Path

object LogUploader {
  @JvmStatic fun uploadFile(file: Path): String = throw IOException("the log upload service is not available")
}
