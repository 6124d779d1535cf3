// Stand-in for the host platform: a progress window; none is drawn here. Its listeners hear of each window created.
package com.intellij.openapi.progress.util

open class ProgressWindow {
  interface Listener {
    fun progressWindowCreated(pw: ProgressWindow)
  }
}
