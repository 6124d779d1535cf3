// Stand-in for the host platform: hears of file changes before they are applied.
package com.intellij.openapi.vfs

interface AsyncFileListener {
  interface ChangeApplier {
    fun afterVfsChange() {}
  }

  fun prepareChange(events: List<VirtualFile>): ChangeApplier?
}
