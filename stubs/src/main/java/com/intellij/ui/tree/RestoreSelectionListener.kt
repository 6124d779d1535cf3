// Stand-in for the host platform: keeps a tree's selection when the selected node goes away (the stand-in keeps none).
package com.intellij.ui.tree

import javax.swing.event.TreeSelectionEvent
import javax.swing.event.TreeSelectionListener

class RestoreSelectionListener : TreeSelectionListener {
  override fun valueChanged(event: TreeSelectionEvent) {}
}
