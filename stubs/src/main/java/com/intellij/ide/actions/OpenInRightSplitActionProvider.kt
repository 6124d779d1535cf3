// Stand-in for the host platform: opens the data context's selection in a split to the right.
package com.intellij.ide.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataKey

interface OpenInRightSplitActionProvider {
  fun canOpenInRightSplit(e: AnActionEvent): Boolean

  fun openInRightSplit(e: AnActionEvent): Boolean

  companion object {
    @JvmField val DATA_KEY: DataKey<OpenInRightSplitActionProvider> = DataKey.create("OpenInRightSplitActionProvider")
  }
}
