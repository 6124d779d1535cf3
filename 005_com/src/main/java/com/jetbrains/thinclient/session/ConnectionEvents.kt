package com.jetbrains.thinclient.session

import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.Signal

/** The session's connection events: [Model.disconnectSignal] fires when the client is disconnected. */
class ConnectionEvents {
  class Model {
    private val disconnectSignal = Signal<Unit>()

    fun disconnectSignal(): ISignal<Unit> = disconnectSignal
  }

  private val model = Model()

  fun model(): Model = model

  companion object {
    /**
     * One instance for the process, so every subscriber watches the same signal.
     */
    val instance: ConnectionEvents = ConnectionEvents()
  }
}
