// Stand-in for the host platform: a tree model over another one (the stand-in loads the nodes at once).
package com.intellij.ui.tree

import com.intellij.openapi.Disposable
import com.intellij.util.ui.tree.TreeUtil
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

class AsyncTreeModel(private val model: TreeModel, showLoadingNode: Boolean, parent: Disposable) : TreeModel by model {
  fun accept(visitor: TreeVisitor, allowLoading: Boolean): Promise<TreePath> =
    AsyncPromise<TreePath>().apply { setResult(TreeUtil.visit(model, visitor)) }
}
