// Stand-in for the host platform: a value shown by the debugger.
package com.intellij.xdebugger.frame

abstract class XValue
