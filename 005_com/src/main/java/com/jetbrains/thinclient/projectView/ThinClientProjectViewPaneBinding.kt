package com.jetbrains.thinclient.projectView

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** The frontend's side of the backend's project view: which nodes (by id; null: the root) have their children loaded. */
class ThinClientProjectViewPaneBinding {
  val nodesWithChildrenLoaded: MutableSet<Int?> = HashSet()
  private val loadedCount = MutableStateFlow(0)

  fun childrenLoaded(parentId: Int?) {
    synchronized(nodesWithChildrenLoaded) { nodesWithChildrenLoaded.add(parentId) }
    loadedCount.update { it + 1 }
  }

  suspend fun waitUntilChildrenLoaded(parentId: Int?) {
    val loaded = ThinClientProjectViewPaneBindingWaitUntilChildrenLoadedClosure2(this, parentId)
    loadedCount.first { loaded(Unit) }
  }
}
