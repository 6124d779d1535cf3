// Stand-in for the host platform: a frame of a stack the debugger shows.
package com.intellij.xdebugger.frame

abstract class XStackFrame
