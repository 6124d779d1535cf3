// Stand-in for the host platform: copies every file of a ZIP archive into another archive, under a prefix.
package com.intellij.remoteDev.util

import com.intellij.util.io.Compressor
import java.nio.file.Path
import java.util.zip.ZipFile

fun Compressor.addAllFromZip(zip: Path, prefix: String) {
  ZipFile(zip.toFile()).use { source ->
    for (entry in source.entries()) {
      if (!entry.isDirectory) source.getInputStream(entry).use { addFile(prefix + "/" + entry.name, it) }
    }
  }
}
