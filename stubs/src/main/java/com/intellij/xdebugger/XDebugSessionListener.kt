// Stand-in for the host platform: hears of changes of a debug session.
package com.intellij.xdebugger

import java.util.EventListener

interface XDebugSessionListener : EventListener {
  fun stackFrameChanged() {}
}
