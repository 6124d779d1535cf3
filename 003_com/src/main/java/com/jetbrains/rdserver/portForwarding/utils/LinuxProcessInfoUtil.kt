package com.jetbrains.rdserver.portForwarding.utils

import java.nio.file.Files
import java.nio.file.Path

/** Process information read from `/proc/<pid>`. */
object LinuxProcessInfoUtil : ProcessInfoUtil {
  override fun get(pid: Long): ProcessInfoUtil.ProcessInfo {
    val dir = Path.of("/proc", pid.toString())
    // Without a /proc entry the process has ended or never existed, so no field is read at all.
    if (!Files.isDirectory(dir)) return ProcessInfoUtil.missingProcessInfo
    // Arguments in cmdline are NUL-separated: "ls\0-l\0" becomes "ls -l". Each field may fail on
    // its own and is then null.
    val commandLine = runCatching { String(Files.readAllBytes(dir.resolve("cmdline"))).trimEnd('\u0000').replace('\u0000', ' ') }.getOrNull()
    val executable = runCatching { Files.readSymbolicLink(dir.resolve("exe")) }.getOrNull()
    // the parent pid is the fourth field of /proc/<pid>/stat, after the command name in parentheses
    val parentPid = runCatching { Files.readString(dir.resolve("stat")).substringAfterLast(')').trim().split(' ')[1].toLong() }.getOrNull()
    return ProcessInfoUtil.ProcessInfo(pid, commandLine, executable, parentPid)
  }
}
