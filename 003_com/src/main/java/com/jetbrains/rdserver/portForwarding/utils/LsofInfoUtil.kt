package com.jetbrains.rdserver.portForwarding.utils

import java.util.concurrent.TimeUnit

/** Finds the processes that listen on a port, with `lsof`. */
object LsofInfoUtil {
  /**
   * With -t, lsof prints bare pids, one per line. Lines that are not integers are dropped, so
   * empty output gives an empty list.
   */
  fun getPidsUsingPort(port: Int): List<Int> =
    GetPidsUsingPortOutput("lsof -t -sTCP:LISTEN -i :$port").invokeSuspend().lines().mapNotNull { it.trim().toIntOrNull() }

  /** Runs the command (split at spaces) and gives its output; empty if it fails or takes more than a minute. */
  fun getOutputInOneMinute(command: String): String {
    // A command that cannot be started, for example one not found, gives "" the same as a timeout.
    val process = runCatching { ProcessBuilder(command.split(' ')).redirectErrorStream(false).start() }.getOrNull() ?: return ""
    val output = process.inputStream.bufferedReader().readText()
    // The one-minute limit counts only from when the output has been read to its end.
    if (!process.waitFor(1, TimeUnit.MINUTES)) {
      process.destroyForcibly()
      return ""
    }
    return output
  }
}
