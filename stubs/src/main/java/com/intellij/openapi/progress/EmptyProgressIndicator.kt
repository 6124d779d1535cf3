// Stand-in for the host platform: a progress indicator that shows nothing and can be cancelled.
package com.intellij.openapi.progress

open class EmptyProgressIndicator : ProgressIndicator {
  @Volatile
  override var isCanceled: Boolean = false

  override fun cancel() {
    isCanceled = true
  }
}
