// Stand-in for the host platform: where a paused program stands.
package com.intellij.xdebugger.frame

abstract class XSuspendContext {
  open val activeExecutionStack: XExecutionStack? get() = null
}
