// Stand-in for the host platform: one frame of an execution stack.
package com.intellij.xdebugger.frame

open class XStackFrame
