// Stand-in for the host platform: the progress manager; the stand-in runs no background tasks with progress.
package com.intellij.openapi.progress.impl

import com.intellij.openapi.progress.ProgressIndicator

open class CoreProgressManager {
  companion object {
    fun getCurrentIndicators(): List<ProgressIndicator> = emptyList()
  }
}
