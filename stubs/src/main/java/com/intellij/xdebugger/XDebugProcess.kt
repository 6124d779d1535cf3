// Stand-in for the host platform: the debugger's process of one debug session.
package com.intellij.xdebugger

abstract class XDebugProcess(val session: XDebugSession)
