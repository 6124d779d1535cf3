/*
 * Suspending callback that captures a binding and a possibly null node, then reports that node
 * through the binding's own publisher when invoked.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.util.treeView.AbstractTreeNode
import kotlinx.coroutines.CoroutineScope

// Notifies listeners that the selected model node changed
internal class BackendProjectViewPaneBindingSelectSuspendingClosure6(
  val binding: BackendProjectViewPaneBinding,
  val modelNode: AbstractTreeNode<*>?
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(p1: CoroutineScope) {
    // The binding goes in as the first argument so listeners can tell which pane binding changed,
    // and a null modelNode is forwarded as-is.
    binding.publisher().onModelSelectionChanged(binding, modelNode)
    return
  }
}
