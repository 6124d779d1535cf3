package com.intellij.scientific.py.tables.inspections.tree

import javax.swing.JTree
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.DefaultTreeModel

/** The tree of the issues the inspections found, shown in the inspections popup. */
class InspectionsTreeComponent : JTree(DefaultTreeModel(DefaultMutableTreeNode())) {
  init {
    // The empty root only holds the issues, so it stays hidden.
    isRootVisible = false
  }
}
