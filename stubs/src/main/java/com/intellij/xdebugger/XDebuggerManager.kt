// Stand-in for the host platform: the debugger's topic of started processes.
package com.intellij.xdebugger

import com.intellij.util.messages.Topic

object XDebuggerManager {
  @JvmField val TOPIC: Topic<XDebuggerManagerListener> = Topic(XDebuggerManagerListener::class.java)
}
