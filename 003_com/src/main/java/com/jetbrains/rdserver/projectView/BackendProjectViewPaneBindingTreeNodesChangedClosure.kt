/*
 * Captures a node, its leaf flag and child list so that invoking this suspending function later
 * forwards them unchanged to treeNodesChangedBackground.
 */
package com.jetbrains.rdserver.projectView

internal class BackendProjectViewPaneBindingTreeNodesChangedClosure(
  private val binding: BackendProjectViewPaneBinding,
  private val node: Any?,
  private val isLeaf: Boolean,
  private val children: List<BackendProjectViewPaneBinding.ChildInfo>,
) : suspend () -> Unit {
  override suspend fun invoke() {
    binding.treeNodesChangedBackground(node, isLeaf, children)
  }
}
