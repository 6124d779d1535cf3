/*
 * Maps a process ID to its command line, executable and parent ID through an implementation chosen
 * for the running OS; an all-null record stands for unknown processes.
 */
package com.jetbrains.rdserver.portForwarding.utils

import com.intellij.openapi.util.SystemInfo
import java.nio.file.Path

interface ProcessInfoUtil {
  class ProcessInfo(val pid: Long?,
                    val commandLine: String?,
                    val executable: Path?,
                    val parentPid: Long?)

  fun get(pid: Long): ProcessInfo

  companion object {
    val missingProcessInfo: ProcessInfo = ProcessInfo(null, null, null, null)

    /**
     * Chosen again on every read; any other system throws IllegalStateException with the OS name
     * as message.
     */
    val forCurrentOs: ProcessInfoUtil
      get() = when {
        SystemInfo.isLinux -> LinuxProcessInfoUtil
        SystemInfo.isMac -> MacOSProcessInfoUtil
        SystemInfo.isWindows -> WindowsProcessInfoUtil
        else -> error("" + SystemInfo.OS_NAME)
      }
  }
}
