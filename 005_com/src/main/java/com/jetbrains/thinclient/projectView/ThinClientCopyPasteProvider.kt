package com.jetbrains.thinclient.projectView

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.PasteProvider
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.ConcurrentHashMap

/** Copy, cut, paste and delete in the backend's project view: cut nodes are marked (by id) until pasted or the cut is cancelled. */
object ThinClientCopyPasteProvider : CopyProvider, CutProvider, PasteProvider, DeleteProvider {
  /**
   * Ids of the nodes last cut; a copy or paste empties it.
   */
  val cutMarker: MutableSet<Int> = ConcurrentHashMap.newKeySet()

  private fun selectedIds(dataContext: DataContext): List<Int> =
    PlatformCoreDataKeys.SELECTED_ITEMS.getData(dataContext)?.mapNotNull { (it as? ThinClientProjectViewNode)?.id } ?: emptyList()

  override fun performCut(dataContext: DataContext) {
    // A new cut replaces the previous marks instead of adding to them.
    cutMarker.clear()
    cutMarker.addAll(selectedIds(dataContext))
  }

  override fun performCopy(dataContext: DataContext) {
    cutMarker.clear()
  }

  override fun performPaste(dataContext: DataContext) {
    cutMarker.clear()
  }

  /** Deleting is the backend's: no call for it is stood in, so nothing is deleted here. */
  override fun canDeleteElement(dataContext: DataContext): Boolean = false

  override fun deleteElement(dataContext: DataContext) {}
}
