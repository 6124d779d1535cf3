// Stand-in for the rd protocol library: how an entity's incoming messages are dispatched to a scheduler.
package com.jetbrains.rd.framework.base

import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler

interface IRdWireableDispatchHelper {
  val rdId: RdId
  val lifetime: Lifetime
  fun dispatch(scheduler: IScheduler? = null, action: () -> Unit)
}
