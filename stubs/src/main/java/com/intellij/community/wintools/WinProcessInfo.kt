// Stand-in for the host platform: process information on Windows (native; the stand-in has none and always fails).
package com.intellij.community.wintools

import java.nio.file.Path

class WinProcessInfo(val pid: Long, val commandLine: String?, val executable: Path?, val parentId: Long?) {
  companion object {
    @JvmStatic fun get(pid: Long): Result<WinProcessInfo> =
      Result.failure(UnsupportedOperationException("no Windows process information in the stand-in"))
  }
}
