// Stand-in for the rd protocol models: a debug session as a client sees it.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Signal

class DebuggerSessionModel {
  /** Fired with the id of the frame the client is to show. */
  val changeFrame: Signal<Int> = Signal()
}
