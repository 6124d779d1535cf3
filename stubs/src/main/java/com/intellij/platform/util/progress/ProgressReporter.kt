// Stand-in for the host platform: reports the steps of a progress (nothing is shown).
package com.intellij.platform.util.progress

class ProgressReporter(val size: Int) {
  suspend fun <T> itemStep(action: suspend () -> T): T = action()
}
