// Stand-in for the host platform: the start-up state; the first start of this installation is not known here.
package com.intellij.platform.ide.bootstrap

import kotlinx.coroutines.CompletableDeferred

object StartupUtil {
  @JvmField
  val isInitialStart: CompletableDeferred<Boolean> = CompletableDeferred(false)
}
