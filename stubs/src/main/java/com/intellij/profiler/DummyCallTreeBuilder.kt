// Stand-in for the host profiler: builds one call tree per thread from whole stacks (outermost frame first) and their values.
package com.intellij.profiler

import com.intellij.profiler.model.CallTreeNode
import com.intellij.profiler.model.NativeThread

class DummyCallTreeBuilder<T> {
  private val roots = LinkedHashMap<NativeThread, CallTreeNode<T>>()

  fun addStack(thread: NativeThread, stack: List<T>, value: Long) {
    var node = roots.getOrPut(thread) { CallTreeNode(null) }
    node.value += value
    for (element in stack) {
      node = node.children.getOrPut(element) { CallTreeNode(element) }
      node.value += value
    }
  }

  fun isEmpty(): Boolean = roots.isEmpty()

  fun buildCallTree(): Map<NativeThread, CallTreeNode<T>> = roots
}
