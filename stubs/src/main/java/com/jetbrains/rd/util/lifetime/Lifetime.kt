// Stand-in for the rd protocol library: lifetimes. A definition runs its termination actions (last added first) once, when terminated.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

sealed class Lifetime {
  abstract val isAlive: Boolean
  abstract fun onTermination(action: () -> Unit)
  abstract fun createNested(): LifetimeDefinition

  fun onTerminationIfAlive(action: () -> Unit): Boolean {
    if (!isAlive) return false
    onTermination(action)
    return true
  }

  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? {
    if (!isAlive) return null
    val result = opening()
    onTermination(terminationAction)
    return result
  }

  /**
   * In this stub a termination can run while the action is still executing, unlike rd, where
   * terminate waits for running executeIfAlive actions.
   */
  fun <T> executeIfAlive(action: () -> T): T? = if (isAlive) action() else null

  /** Opens at once and closes when this lifetime ends; a lifetime that has ended throws. */
  fun <T> bracketOrThrow(opening: () -> T, terminationAction: () -> Unit): T {
    check(isAlive) { "The lifetime has ended" }
    return opening().also { onTermination(terminationAction) }
  }

  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob()).also { scope -> onTermination { scope.cancel() } }
  }

  companion object {
    val Eternal: Lifetime get() = LifetimeDefinition.eternal
  }
}

class LifetimeDefinition() : Lifetime() {
  constructor(parent: Lifetime) : this() {
    parent.onTermination { terminate() }
  }

  private val actions = ArrayList<() -> Unit>()
  @Volatile private var alive = true
  private var eternal = false

  val lifetime: Lifetime get() = this
  override val isAlive: Boolean get() = alive

  override fun onTermination(action: () -> Unit) {
    if (eternal) return
    val runNow = synchronized(actions) { if (alive) { actions.add(action); false } else true }
    if (runNow) action()
  }

  override fun createNested(): LifetimeDefinition = LifetimeDefinition(this)

  /**
   * In this stub the flag is ignored; in rd it lets termination start from inside an
   * executeIfAlive action.
   */
  fun terminate(supportsTerminationUnderExecuting: Boolean = false): Boolean {
    if (eternal) return false
    val toRun = synchronized(actions) {
      if (!alive) return false
      alive = false
      actions.toList().asReversed().also { actions.clear() }
    }
    toRun.forEach { it() }
    return true
  }

  companion object {
    internal val eternal = LifetimeDefinition().apply { eternal = true }
  }
}

val Lifetime.isNotAlive: Boolean get() = !isAlive

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val Lifetime.isAlive: Boolean get() = this.isAlive
