// Stand-in for the host platform: helpers for trees.
package com.intellij.util.ui.tree

import com.intellij.openapi.util.ActionCallback
import com.intellij.ui.tree.TreeVisitor
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise
import javax.swing.JTree
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

object TreeUtil {
  /**
   * Empty here; the platform installs its tree key actions.
   */
  @JvmStatic fun installActions(tree: JTree) {}

  /** Finds the path the visitor stops at, expands its parent and gives it (null when the visitor stops nowhere). */
  @JvmStatic fun promiseMakeVisible(tree: JTree, visitor: TreeVisitor): Promise<TreePath> {
    val path = visit(tree.model, visitor)
    path?.parentPath?.let { tree.expandPath(it) }
    return AsyncPromise<TreePath>().apply { setResult(path) }
  }

  @JvmStatic fun selectPath(tree: JTree, path: TreePath): ActionCallback {
    tree.selectionPath = path
    tree.scrollPathToVisible(path)
    return ActionCallback.DONE
  }

  internal fun visit(model: TreeModel, visitor: TreeVisitor): TreePath? {
    val root = model.root ?: return null
    return visit(model, TreePath(root), visitor).first
  }

  /** The path found, and whether the siblings are to be skipped. */
  private fun visit(model: TreeModel, path: TreePath, visitor: TreeVisitor): Pair<TreePath?, Boolean> {
    when (visitor.visit(path)) {
      TreeVisitor.Action.INTERRUPT -> return path to true
      TreeVisitor.Action.SKIP_CHILDREN -> return null to false
      TreeVisitor.Action.SKIP_SIBLINGS -> return null to true
      TreeVisitor.Action.CONTINUE -> {}
    }
    val node = path.lastPathComponent
    for (i in 0 until model.getChildCount(node)) {
      val (found, stop) = visit(model, path.pathByAddingChild(model.getChild(node, i)), visitor)
      if (found != null) return found to true
      if (stop) break
    }
    return null to false
  }
}
