package com.jetbrains.thinclient.toolWindow

import com.intellij.ide.util.treeView.AbstractTreeNode
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.concurrency.AsyncPromise

internal class GenericTreeModelGetChildrenAsyncClosure(
  private val parent: Any?,
  private val model: GenericTreeModel,
  private val promise: AsyncPromise<List<AbstractTreeNode<*>?>?>,
) : suspend (CoroutineScope) -> Unit {

  // Waits until a generic node has loaded its children, then resolves the promise on the model's invoker.
  override suspend operator fun invoke(scope: CoroutineScope) {
    val node = parent as? GenericTreeNode
    if (node != null) {
      node.waitUntilChildrenLoaded()
    }
    model.invoker.invoke { promise.setResult(model.getChildren(parent)) }
  }
}
