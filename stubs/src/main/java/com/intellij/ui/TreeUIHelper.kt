// Stand-in for the host platform: installs helpers on trees (the stand-in installs no speed search).
package com.intellij.ui

import javax.swing.JTree

open class TreeUIHelper {
  open fun installTreeSpeedSearch(tree: JTree) {}

  companion object {
    private val instance = TreeUIHelper()
    fun getInstance(): TreeUIHelper = instance
  }
}
