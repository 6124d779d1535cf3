// Stand-in for the rd platform: deletes a temporary file or folder with its content.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import java.nio.file.Path

fun deleteTempDirectory(path: Path) {
  path.toFile().deleteRecursively()
}
