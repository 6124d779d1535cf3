package com.jetbrains.rdserver.autosave

import com.jetbrains.rdserver.portForwarding.utils.ProcessInfoUtil

private class ProcessCommandLineLambda(private val processIndex: Int) : suspend () -> String {
  override suspend fun invoke(): String {
    val processInfoUtil = ProcessInfoUtil.getForCurrentOs()
    return processInfoUtil[processIndex].commandLine
  }
}
