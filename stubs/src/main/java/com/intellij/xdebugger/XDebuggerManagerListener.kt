// Stand-in for the host platform: hears of debug processes being started.
package com.intellij.xdebugger

interface XDebuggerManagerListener {
  fun processStarted(debugProcess: XDebugProcess) {}
}
