// Stand-in for the rd protocol library: reactive sources, properties, signals and lists; advisers are called on each change while their lifetime lives.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface ISource<out T> {
  fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}

open class Signal<T> : ISignal<T> {
  private val handlers = java.util.concurrent.CopyOnWriteArrayList<(T) -> Unit>()

  override fun fire(value: T) = handlers.forEach { it(value) }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    handlers.add(handler)
    lifetime.onTermination { handlers.remove(handler) }
  }
}

interface IPropertyView<out T> : ISource<T> {
  val value: T
  val change: ISource<T>

  /** Handles each value for as long as it stays. */
  fun view(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) {
    var current: com.jetbrains.rd.util.lifetime.LifetimeDefinition? = null
    advise(lifetime) { value ->
      current?.terminate()
      handler(lifetime.createNested().also { current = it }, value)
    }
  }
}

interface IProperty<T> : IPropertyView<T> {
  override var value: T
  fun set(newValue: T) { value = newValue }
}

/** Holds a value; advisers get the current value at once, then every new value. */
open class Property<T>(initial: T) : IProperty<T> {
  override val change: Signal<T> = Signal()

  @Volatile override var value: T = initial
    set(newValue) {
      if (field == newValue) return
      field = newValue
      change.fire(newValue)
    }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    change.advise(lifetime, handler)
    handler(value)
  }
}

/** A value that may be absent (the previous value before the first change). */
class IOptional<out T>(val asNullable: T?)

fun <T> IPropertyView<T>.adviseWithPrev(lifetime: Lifetime, handler: (prev: IOptional<T>, cur: T) -> Unit) {
  var previous: T? = null
  advise(lifetime) { current ->
    handler(IOptional(previous), current)
    previous = current
  }
}

/** A view of this property through [transform]. */
fun <T, R> IPropertyView<T>.map(transform: (T) -> R): IPropertyView<R> {
  val source = this
  return object : IPropertyView<R> {
    override val value: R get() = transform(source.value)
    override val change: ISource<R> = object : ISource<R> {
      override fun advise(lifetime: Lifetime, handler: (R) -> Unit) = source.change.advise(lifetime) { handler(transform(it)) }
    }
    override fun advise(lifetime: Lifetime, handler: (R) -> Unit) = source.advise(lifetime) { handler(transform(it)) }
  }
}

fun <T : Any> ISource<T?>.adviseNotNull(lifetime: Lifetime, handler: (T) -> Unit) =
  advise(lifetime) { if (it != null) handler(it) }

/** A list whose advisers hear of each add and remove. */
open class ViewableList<T : Any> : java.util.AbstractList<T>(), IViewableList<T> {
  private val items = ArrayList<T>()
  private val change: Signal<Pair<Boolean, T>> = Signal()

  override val size: Int get() = items.size
  override fun get(index: Int): T = items[index]

  override fun add(index: Int, element: T) {
    items.add(index, element)
    change.fire(true to element)
  }

  override fun removeAt(index: Int): T = items.removeAt(index).also { change.fire(false to it) }

  /**
   * This stub fires a remove then an add; rd's list fires one update.
   */
  override fun set(index: Int, element: T): T = removeAt(index).also { add(index, element) }

  /** Handles each element (with its index when added) for as long as it stays in the list. */
  fun view(lifetime: Lifetime, handler: (Lifetime, Int, T) -> Unit) {
    val elements = HashMap<T, com.jetbrains.rd.util.lifetime.LifetimeDefinition>()
    items.toList().forEachIndexed { index, element -> handler(lifetime.createNested().also { elements[element] = it }, index, element) }
    change.advise(lifetime) { (added, element) ->
      if (added) handler(lifetime.createNested().also { elements[element] = it }, items.indexOf(element), element)
      else elements.remove(element)?.terminate()
    }
  }
}
