// Stand-in for the rd protocol models: a debugging session as the client shows it.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class DebuggerSessionModel(val sessionId: Long, val name: String) {
  val suspendContext: Property<SuspendContextModel?> = Property(null)
  val changeFrame: Signal<Int> = Signal()
}
