// Stand-in for the host platform: the operating system, early in the start.
package com.intellij.openapi.util

object SystemInfoRt {
  @JvmField val isWindows: Boolean = SystemInfo.isWindows
  @JvmField val isUnix: Boolean = !isWindows
}
