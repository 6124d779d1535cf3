package com.jetbrains.thinclient.projectView

import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.tree.TreePath

/** Finds the node of the given id: goes only into the nodes on the way to it (its ancestors in the backend's model). */
class ThinClientTreeVisitor(private val model: RdProjectViewPaneModel, private val id: Int) : TreeVisitor {
  /**
   * Built on the first visit from the backend's parent links. For example, with 5 under 3 under 1,
   * id 5 gives {3, 1}.
   */
  private val ancestors: Set<Int> by lazy {
    val parents = HashMap<Int, Int?>()
    synchronized(model.children) { model.children.forEach { (parent, nodes) -> nodes.forEach { parents[it.id] = parent } } }
    // The chain stops at a top-level node, whose parent is null.
    generateSequence(parents[id]) { parents[it] }.toSet()
  }

  override fun visit(path: TreePath): TreeVisitor.Action {
    // The invisible root is not a node, so it is always entered.
    val node = path.lastPathComponent as? ThinClientProjectViewNode ?: return TreeVisitor.Action.CONTINUE
    return when (node.id) {
      id -> TreeVisitor.Action.INTERRUPT
      in ancestors -> TreeVisitor.Action.CONTINUE
      else -> TreeVisitor.Action.SKIP_CHILDREN
    }
  }
}
