// Stand-in for the host platform: the rd scheduler of the UI thread.
package com.jetbrains.rd.platform.protocol

import com.intellij.openapi.application.EdtExecutor
import com.jetbrains.rd.util.reactive.IScheduler

object EdtScheduler : IScheduler {
  override fun queue(action: () -> Unit) = EdtExecutor.execute(action)
  override val isActive: Boolean get() = EdtExecutor.isEdt()
}
