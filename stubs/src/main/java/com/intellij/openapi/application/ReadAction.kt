// Stand-in for the host platform: read actions, run off the UI thread and finished on it.
package com.intellij.openapi.application

object ReadAction {
  /**
   * Takes no read lock, unlike the platform.
   */
  @JvmStatic fun <T, E : Throwable> compute(action: com.intellij.util.ThrowableComputable<T, E>): T = action.compute()

  @JvmStatic fun <T> nonBlocking(computation: () -> T): NonBlockingReadAction<T> = NonBlockingReadAction(computation)
}
