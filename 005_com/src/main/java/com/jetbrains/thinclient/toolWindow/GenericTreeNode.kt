/*
 * Children live in a deferred that setChildren completes; readers either suspend on it or read an
 * empty list until then.
 */
package com.jetbrains.thinclient.toolWindow

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CompletableDeferred

/** A node of a tool-window tree the backend fills: its children come later. */
class GenericTreeNode(project: Project?, value: String) : AbstractTreeNode<String>(project, value) {
  private val childrenLoaded = CompletableDeferred<List<AbstractTreeNode<*>>>()

  override val name: String get() = value

  fun setChildren(children: List<AbstractTreeNode<*>>) {
    // Only the first call counts: complete returns false and ignores any later list.
    childrenLoaded.complete(children)
  }

  suspend fun waitUntilChildrenLoaded() {
    childrenLoaded.await()
  }

  /**
   * Never suspends or blocks: before setChildren it reports no children.
   */
  @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
  override fun getChildren(): Collection<AbstractTreeNode<*>> = if (childrenLoaded.isCompleted) childrenLoaded.getCompleted() else emptyList()
}
