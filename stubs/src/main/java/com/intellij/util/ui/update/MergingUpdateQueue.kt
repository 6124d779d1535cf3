// Stand-in for the host platform: a queue that runs its updates after a quiet time span, an update eating the pending ones it can.
package com.intellij.util.ui.update

import java.util.Timer
import java.util.TimerTask
import javax.swing.JComponent

class MergingUpdateQueue(val name: String, var mergingTimeSpan: Int, var isActive: Boolean, modalityStateComponent: JComponent?) {
  private val pending = ArrayList<Update>()
  private val timer = Timer(name, true)
  private var task: TimerTask? = null

  fun queue(update: Update) {
    synchronized(pending) {
      if (pending.any { it.canEat(update) }) return
      pending.removeAll { update.canEat(it) }
      pending.add(update)
      task?.cancel()
      task = object : TimerTask() {
        // Updates run on the timer thread, not the event thread, which the platform uses by
        // default.
        override fun run() = flush()
      }.also { if (isActive) timer.schedule(it, mergingTimeSpan.toLong()) }
    }
  }

  fun flush() {
    val updates = synchronized(pending) { pending.toList().also { pending.clear() } }
    updates.forEach { it.run() }
  }

  companion object {
    @JvmField val ANY_COMPONENT: JComponent? = null
  }
}
