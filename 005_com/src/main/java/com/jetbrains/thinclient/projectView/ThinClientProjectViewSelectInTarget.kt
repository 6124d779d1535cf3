/*
 * Selects, in the pane, the node whose file has the same URL as a given file, by walking the tree
 * until the first match.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.FileSelectInContext
import com.intellij.ide.SelectInContext
import com.intellij.ide.SelectInTarget
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import javax.swing.tree.TreePath

/** Selects a file in the pane: the node showing it. */
class ThinClientProjectViewSelectInTarget(private val pane: ThinClientProjectViewPane) : SelectInTarget {
  override fun selectIn(context: SelectInContext, requestFocus: Boolean) {
    // Contexts that are not file contexts are ignored.
    if (context is FileSelectInContext) selectIn(context.project, context.file, requestFocus)
  }

  /**
   * Files are compared by URL string, and nodes without a file never match. Every subtree is
   * entered until a match is found, and the pane's promise is returned.
   */
  fun selectIn(project: Project, file: VirtualFile, requestFocus: Boolean): Promise<TreePath> =
    pane.select(TreeVisitor { path ->
      if ((path.lastPathComponent as? ThinClientProjectViewNode)?.virtualFile?.url == file.url) TreeVisitor.Action.INTERRUPT
      else TreeVisitor.Action.CONTINUE
    }, requestFocus)
}
