// Stand-in for the rd protocol library: a protocol (the model's end of a wire).
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.reactive.SynchronousScheduler

interface IProtocol {
  val scheduler: IScheduler
}

open class Protocol(override val scheduler: IScheduler = SynchronousScheduler) : IProtocol
