// Stand-in for the host profiler: a node of a call tree: its frame, the summed value of the stacks through it, its callees.
package com.intellij.profiler.model

class CallTreeNode<T>(val element: T?) {
  var value: Long = 0
  val children: MutableMap<T, CallTreeNode<T>> = LinkedHashMap()
}
