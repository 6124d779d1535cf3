// Stand-in for the rd protocol library: schedulers, which run queued actions on their own thread(s).
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)
  val isActive: Boolean
}

/** Runs each action at once on the calling thread. */
object SynchronousScheduler : IScheduler {
  override fun queue(action: () -> Unit) = action()
  override val isActive: Boolean get() = true
}
