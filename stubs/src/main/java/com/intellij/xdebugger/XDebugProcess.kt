// Stand-in for the host platform: the debugger of a running process.
package com.intellij.xdebugger

abstract class XDebugProcess(val session: XDebugSession)
