package com.jetbrains.thinclient.session

import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.thinclient.session.messages.TerminationAction

/** The session's termination events: [Model.actionSignal] carries the action to run once the session ends. */
class TerminationEvents {
  class Model {
    private val actionSignal = Signal<TerminationAction?>()

    fun actionSignal(): ISignal<TerminationAction?> = actionSignal
  }

  private val model = Model()

  fun model(): Model = model

  companion object {
    /**
     * One instance for the process; a Signal keeps no value, so a late subscriber does not get
     * earlier actions.
     */
    val instance: TerminationEvents = TerminationEvents()
  }
}
