// Stand-in for the host platform: checks of the calling thread.
package com.intellij.util.concurrency

import com.intellij.openapi.application.EdtExecutor

object ThreadingAssertions {
  /**
   * Checks nothing here; the platform logs an error without read access.
   */
  @JvmStatic fun softAssertReadAccess() {}

  @JvmStatic fun assertEventDispatchThread() {
    check(EdtExecutor.isEdt()) { "must be called on the UI thread, not ${Thread.currentThread().name}" }
  }
}
