// Stand-in for the host platform: a node of a project-view tree.
package com.intellij.ide.util.treeView

import com.intellij.openapi.project.Project

abstract class AbstractTreeNode<T : Any>(val project: Project?, val value: T) : com.intellij.pom.Navigatable {
  abstract val name: String
  abstract fun getChildren(): Collection<AbstractTreeNode<*>>
  open val virtualFile: com.intellij.openapi.vfs.VirtualFile? get() = null
  override fun navigate(requestFocus: Boolean) {}
}
