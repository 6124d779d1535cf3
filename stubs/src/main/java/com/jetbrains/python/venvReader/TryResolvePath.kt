// Stand-in for the Python plug-in: a path from a string, or null where the string is no valid path.
package com.jetbrains.python.venvReader

import java.nio.file.InvalidPathException
import java.nio.file.Path

fun tryResolvePath(path: String): Path? = try {
  Path.of(path)
}
catch (_: InvalidPathException) {
  null
}
