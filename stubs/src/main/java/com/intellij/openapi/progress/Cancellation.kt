// Stand-in for the host platform: non-cancellable sections; nothing is cancelled here, so the action just runs.
package com.intellij.openapi.progress

object Cancellation {
  @JvmStatic fun <T> executeInNonCancelableSection(action: () -> T): T = action()
}
