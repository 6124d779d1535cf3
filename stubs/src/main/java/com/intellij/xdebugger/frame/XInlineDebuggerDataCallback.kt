// Stand-in for the host platform: told where a value is used, to show it inline.
package com.intellij.xdebugger.frame

import com.intellij.xdebugger.XSourcePosition

abstract class XInlineDebuggerDataCallback {
  abstract fun computed(position: XSourcePosition?)
}
