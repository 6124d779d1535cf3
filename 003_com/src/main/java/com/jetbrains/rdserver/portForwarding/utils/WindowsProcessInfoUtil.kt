/*
 * Reads Windows process details and converts them into the shared record, logging a warning and
 * returning the all-null record when the lookup fails.
 */
package com.jetbrains.rdserver.portForwarding.utils

import com.intellij.community.wintools.WinProcessInfo
import com.intellij.openapi.diagnostic.Logger

object WindowsProcessInfoUtil : ProcessInfoUtil {
  override fun get(pid: Long): ProcessInfoUtil.ProcessInfo {
    return WinProcessInfo.get(pid)
      .recoverCatching { e ->
        Logger.getInstance(WindowsProcessInfoUtil::class.java).warn(e)
        // This return leaves get itself, so getOrThrow never sees the failure.
        return ProcessInfoUtil.missingProcessInfo
      }
      .getOrThrow()
      .run {
        ProcessInfoUtil.ProcessInfo(this.pid, commandLine, executable, parentId)
      }
  }
}
