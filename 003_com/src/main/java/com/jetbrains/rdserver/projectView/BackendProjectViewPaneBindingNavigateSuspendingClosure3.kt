/*
 * Suspending callback over a fixed list of project-view tree nodes. The focus flag from the single
 * navigation request is reused for every node, and the coroutine scope argument is ignored.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.application.writeIntentReadAction
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import kotlinx.coroutines.CoroutineScope

// Navigates to every model node under a write-intent read action
internal class BackendProjectViewPaneBindingNavigateSuspendingClosure3(
  val modelNodes: List<AbstractTreeNode<*>>,
  val navigationRequest: RdProjectViewNavigation
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(p1: CoroutineScope) {
    // The whole loop runs inside one write-intent read action, so all navigate calls share a
    // single lock acquisition instead of taking one per node.
    writeIntentReadAction {
      modelNodes.forEach {
        it.navigate(navigationRequest.requestFocus)
      }
    }
  }
}
