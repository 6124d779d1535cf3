/*
 * Looks up a process by its index and returns its command line, or an empty string when the
 * command line is null.
 */
package com.jetbrains.rdserver.autosave

import com.jetbrains.rdserver.portForwarding.utils.ProcessInfoUtil

private class ProcessCommandLineLambda(private val processIndex: Int) : suspend () -> String {
  override suspend fun invoke(): String {
    val processInfoUtil = ProcessInfoUtil.forCurrentOs
    return processInfoUtil.get(processIndex.toLong()).commandLine.orEmpty()
  }
}
