package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** The frontend's side of the backend's project view: which nodes (by id; null: the root) have their children loaded. */
class ThinClientProjectViewPaneBinding(val project: Project, val model: RdProjectViewPaneModel) {
  val nodesWithChildrenLoaded: MutableSet<Int?> = HashSet()
  private val loadedCount = MutableStateFlow(0)

  fun childrenLoaded(parentId: Int?) {
    // The id is marked before the count rises, so a waiter woken by the new count already sees it.
    synchronized(nodesWithChildrenLoaded) { nodesWithChildrenLoaded.add(parentId) }
    loadedCount.update { it + 1 }
  }

  suspend fun waitUntilChildrenLoaded(parentId: Int?) {
    val loaded = ThinClientProjectViewPaneBindingWaitUntilChildrenLoadedClosure2(this, parentId)
    // A state flow gives its current value first, so the check runs once at the start and again
    // after each load.
    loadedCount.first { loaded(Unit) }
  }

  /** Asks the backend to open the nodes. */
  fun navigate(ids: List<Int>, requestFocus: Boolean, openInRightSplit: Boolean = false) {
    model.navigate.fire(RdProjectViewNavigation(ids, requestFocus, openInRightSplit))
  }
}
