package com.jetbrains.rdserver.actions.timestamps

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding

/** The nodes a client selected in a project view, by their ids in the view's binding. */
class BackendProjectViewSelection(private val binding: BackendProjectViewPaneBinding, private val ids: List<Int>) {
  /** The selected nodes the binding still knows. */
  fun getNodes(session: ClientProjectSession): List<AbstractTreeNode<*>> = ids.mapNotNull(binding::nodeById)
}
