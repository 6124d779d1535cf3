// Stand-in for the rd protocol library: how a call ended.
package com.jetbrains.rd.framework

sealed class RdTaskResult<out T> {
  class Success<out T>(val value: T) : RdTaskResult<T>()
  class Cancelled<out T> : RdTaskResult<T>()
  /**
   * This stub drops the error; rd's Fault keeps its reason.
   */
  class Fault<out T>(error: Throwable) : RdTaskResult<T>()
}
