package com.intellij.xdebugger.impl.parallelStacks.base

/** What the parallel stacks view shows: the graph when [Ready], else an overlay saying why not. */
enum class ViewState {
  Ready, Stopped, Paused, Loading, Unsupported, Empty, Error, Unavailable
}
