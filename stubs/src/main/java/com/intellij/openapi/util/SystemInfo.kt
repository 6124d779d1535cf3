// Stand-in for the host platform: the operating system the IDE runs on.
package com.intellij.openapi.util

object SystemInfo {
  @JvmField val OS_NAME: String = System.getProperty("os.name")
  private val os = OS_NAME.lowercase()
  @JvmField val isLinux: Boolean = os.startsWith("linux")
  @JvmField val isMac: Boolean = os.startsWith("mac")
  @JvmField val isWindows: Boolean = os.startsWith("windows")
}
