/*
 * Wraps a backend node for the platform's tree. Name, leaf flag and file come from the node, and
 * children are rebuilt from the binding's map at each call. Identity is the node id.
 */
package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileManager
import com.jetbrains.codeWithMe.model.RdProjectViewNode
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPaneBinding

/** A node of the backend's project view; its children are those the backend sent for its id. */
class ThinClientProjectViewNode(private val binding: ThinClientProjectViewPaneBinding, val node: RdProjectViewNode) :
  AbstractTreeNode<RdProjectViewNode>(binding.project, node) {
  val id: Int get() = node.id

  override val name: String get() = node.name

  val isLeaf: Boolean get() = node.isLeaf

  /**
   * Null when the node has no file URL or no file is found for it.
   */
  override val virtualFile: VirtualFile?
    get() = node.fileUrl?.let { VirtualFileManager.getInstance().findFileByUrl(it) }

  /**
   * A node with no entry under its id has no children.
   */
  override fun getChildren(): Collection<AbstractTreeNode<*>> =
    binding.model.children[node.id].orEmpty().map { ThinClientProjectViewNode(binding, it) }

  /**
   * Wrappers made at different times for the same id are equal, and the hash code matches.
   */
  override fun equals(other: Any?): Boolean = other is ThinClientProjectViewNode && other.id == id

  override fun hashCode(): Int = id

  override fun toString(): String = name
}
