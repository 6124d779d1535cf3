package com.intellij.platform.split.connection.k

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.net.URI

/** The client's connection flow: the link it connects, whether it connects, whether the progress window waits before it shows. */
class V private constructor() {
  class State {
    @Volatile var link: URI? = null
      private set
    @Volatile var isConnecting: Boolean = false
      private set
    /**
     * True until k(false) is called, so by default the progress window waits before it shows.
     */
    @Volatile private var delayProgress: Boolean = true
    /**
     * A failing child job does not cancel the others or the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The setters are private, so link and isConnecting change only through these methods.
     */
    fun J(uri: URI) {
      link = uri
    }

    fun J(): CoroutineScope = scope

    fun J(connecting: Boolean) {
      isConnecting = connecting
    }

    fun k(delayProgress: Boolean) {
      this.delayProgress = delayProgress
    }

    fun k(): Boolean = delayProgress
  }

  private val state = State()

  fun J(): State = state

  companion object {
    /**
     * One flow state for the whole client.
     */
    @JvmField val v: V = V()
  }
}
