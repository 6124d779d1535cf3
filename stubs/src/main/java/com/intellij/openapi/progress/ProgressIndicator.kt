// Stand-in for the host platform: the progress of a running task.
package com.intellij.openapi.progress

interface ProgressIndicator {
  val isCanceled: Boolean get() = false

  fun cancel() {}
  /** The stand-in shows no progress: the values are only accepted. */
  var isIndeterminate: Boolean
    get() = true
    set(value) {}
  var fraction: Double
    get() = 0.0
    set(value) {}
}
