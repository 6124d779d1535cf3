/*
 * Serves a Swing tree from the binding's node map. Children are rebuilt as fresh node wrappers on
 * every query, and the model finds them again through id equality. Changes reach registered
 * listeners only through invalidate and refresh, which fire structure or node-change events.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.SwingUtilities
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath
import java.util.concurrent.CopyOnWriteArrayList

/** The tree of the backend's project-view pane: an invisible root over the nodes the backend sent. */
class ThinClientTreeModel(private val binding: ThinClientProjectViewPaneBinding) : TreeModel {
  /**
   * A private plain object, so it can never equal a node; its children are the ones stored under
   * the null key.
   */
  private val root = Any()
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()

  override fun getRoot(): Any = root

  private fun children(parent: Any?): List<AbstractTreeNode<*>> = when (parent) {
    // The wrappers are created anew on each call, so getIndexOfChild relies on
    // ThinClientProjectViewNode equality by id.
    root -> binding.model.children[null].orEmpty().map { ThinClientProjectViewNode(binding, it) }
    is ThinClientProjectViewNode -> parent.getChildren().toList()
    else -> emptyList()
  }

  /**
   * An index out of range throws from the rebuilt list.
   */
  override fun getChild(parent: Any?, index: Int): Any = children(parent)[index]

  override fun getChildCount(parent: Any?): Int = children(parent).size

  /**
   * The root and any unknown object are never leaves.
   */
  override fun isLeaf(node: Any?): Boolean = (node as? ThinClientProjectViewNode)?.isLeaf ?: false

  /**
   * Edits of node values are ignored.
   */
  override fun valueForPathChanged(path: TreePath?, newValue: Any?) {}

  /**
   * Returns -1 when the child is not among the parent's current children.
   */
  override fun getIndexOfChild(parent: Any?, child: Any?): Int = children(parent).indexOf(child)

  override fun addTreeModelListener(l: TreeModelListener) {
    listeners.add(l)
  }

  override fun removeTreeModelListener(l: TreeModelListener) {
    listeners.remove(l)
  }

  /** Runs the task on the UI thread: at once when already there. */
  fun runOrInvokeLater(task: () -> Unit) {
    if (SwingUtilities.isEventDispatchThread()) task() else SwingUtilities.invokeLater(task)
  }

  /** The whole tree is read again. */
  fun invalidate() {
    // A structure change at the root makes listeners read the whole tree again.
    runOrInvokeLater { fire(TreeModelEvent(this, TreePath(root)), structure = true) }
  }

  /** The nodes of the paths are shown again; with [structure], their subtrees too. */
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    // Unlike invalidate, refresh fires on the calling thread.
    for (path in paths) {
      val parent = path.parentPath
      // The root path, or a structure refresh, gives an event on the path itself. Otherwise the
      // event names the parent and the node's index: a node at index 2 under P gives path P with
      // indices [2].
      val event = if (structure || parent == null) TreeModelEvent(this, path)
      else TreeModelEvent(this, parent, intArrayOf(getIndexOfChild(parent.lastPathComponent, path.lastPathComponent)), arrayOf(path.lastPathComponent))
      fire(event, structure || parent == null)
    }
  }

  /**
   * The structure flag decides between treeStructureChanged and treeNodesChanged for every
   * listener.
   */
  private fun fire(event: TreeModelEvent, structure: Boolean) {
    for (listener in listeners) {
      if (structure) listener.treeStructureChanged(event) else listener.treeNodesChanged(event)
    }
  }
}
