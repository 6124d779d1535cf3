// Stand-in for the host platform: maps paths of a remote run to local ones.
package com.intellij.util

interface PathMapper {
  fun convertToLocal(remotePath: String): String
}
