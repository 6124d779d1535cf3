/*
 * Runs ps once per field for a process. An empty or non-numeric parent pid marks the process as
 * missing, while the command and the executable may each be null.
 */
package com.jetbrains.rdserver.portForwarding.utils

import java.nio.file.Path

/** Process information from `ps`. */
object MacOSProcessInfoUtil : ProcessInfoUtil {
  override fun get(pid: Long): ProcessInfoUtil.ProcessInfo {
    val parentPid = ps(pid, "ppid=")?.toLongOrNull() ?: return ProcessInfoUtil.missingProcessInfo
    val commandLine = ps(pid, "command=")
    val executable = ps(pid, "comm=")?.let { Path.of(it) }
    return ProcessInfoUtil.ProcessInfo(pid, commandLine, executable, parentPid)
  }

  private fun ps(pid: Long, field: String): String? =
    LsofInfoUtil.getOutputInOneMinute("ps -o $field -p $pid").trim().ifEmpty { null }
}
