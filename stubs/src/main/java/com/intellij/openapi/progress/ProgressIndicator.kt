// Stand-in for the host platform: the progress of a running task.
package com.intellij.openapi.progress

interface ProgressIndicator {
  val isCanceled: Boolean get() = false

  fun cancel() {}
}
