// Stand-in for the host platform: visits the paths of a tree, telling how to go on.
package com.intellij.ui.tree

import javax.swing.tree.TreePath

fun interface TreeVisitor {
  fun visit(path: TreePath): Action

  enum class Action { INTERRUPT, CONTINUE, SKIP_CHILDREN, SKIP_SIBLINGS }
}
