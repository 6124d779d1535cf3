// Stand-in for the rd platform: watches a process for the ports it listens on (the stand-in watches nothing).
package com.jetbrains.rd.platform.codeWithMe.portForwarding.processWatcher

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ListeningPortHandler
import com.jetbrains.rd.util.lifetime.Lifetime

class PortForwardingProcessWatcher private constructor(pid: Long, handler: ListeningPortHandler) {
  fun startWatch(lifetime: Lifetime) {}

  companion object {
    fun create(pid: Long, handler: ListeningPortHandler): PortForwardingProcessWatcher = PortForwardingProcessWatcher(pid, handler)
  }
}
