// Stand-in for the host platform: a place in source code.
package com.intellij.xdebugger

import com.intellij.openapi.vfs.VirtualFile

interface XSourcePosition {
  val file: VirtualFile
  val line: Int
}
