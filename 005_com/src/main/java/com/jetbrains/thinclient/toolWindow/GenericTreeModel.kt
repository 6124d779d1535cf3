package com.jetbrains.thinclient.toolWindow

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.util.concurrency.Invoker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise

/** The model of a tool-window tree whose nodes the backend fills: a node's children are given once loaded. */
class GenericTreeModel(private val roots: List<AbstractTreeNode<*>>, private val cs: CoroutineScope) {
  val invoker: Invoker = Invoker()

  /**
   * Null asks for the roots. A node gives only the children it holds now, and a GenericTreeNode
   * holds none before setChildren. Anything else gives null.
   */
  fun getChildren(parent: Any?): List<AbstractTreeNode<*>?>? = when (parent) {
    null -> roots
    is AbstractTreeNode<*> -> parent.getChildren().toList()
    else -> null
  }

  fun getChildrenAsync(parent: Any?): Promise<List<AbstractTreeNode<*>?>?> {
    val promise = AsyncPromise<List<AbstractTreeNode<*>?>?>()
    // The promise is returned at once and handed to the launched closure, so callers must not
    // expect it to be settled on return.
    cs.launch(block = GenericTreeModelGetChildrenAsyncClosure(parent, this, promise))
    return promise
  }
}
