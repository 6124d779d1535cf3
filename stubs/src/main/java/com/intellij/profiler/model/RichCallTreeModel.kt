// Stand-in for the host profiler: the model of a call tree that the call tree view shows.
package com.intellij.profiler.model

class RichCallTreeModel(val root: CallTreeNode<*>)

fun createRichCallTreeModel(root: CallTreeNode<*>): RichCallTreeModel = RichCallTreeModel(root)
