// Stand-in for the rd protocol library: a call whose successful answer is handed to a handler.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler

fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
  val direct = object : IScheduler {
    override fun queue(action: () -> Unit) = action()
    override val isActive: Boolean get() = true
  }
  startAndAdviseOn(Lifetime.Eternal, direct, request) { if (it is RdTaskResult.Success) onSuccess(it.value) }
}
