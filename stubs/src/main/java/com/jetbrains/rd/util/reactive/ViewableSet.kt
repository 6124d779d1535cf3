// Stand-in for the rd protocol library: a set whose advisers hear of each element added.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArraySet

class ViewableSet<T : Any> : IViewableSet<T> {
  private val elements = CopyOnWriteArraySet<T>()
  private val change = Signal<IViewableSet.Event<T>>()

  /**
   * Only add exists in this stub; rd's set also removes.
   */
  fun add(element: T): Boolean = elements.add(element).also { if (it) change.fire(IViewableSet.Event(AddRemove.Add, element)) }

  override fun advise(lifetime: Lifetime, handler: (IViewableSet.Event<T>) -> Unit) {
    change.advise(lifetime, handler)
    elements.forEach { handler(IViewableSet.Event(AddRemove.Add, it)) }
  }
}
