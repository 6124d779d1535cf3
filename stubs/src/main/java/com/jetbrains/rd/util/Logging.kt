// Stand-in for the rd protocol library: its log and the default error log.
package com.jetbrains.rd.util

import com.intellij.openapi.diagnostic.Logger

fun interface ILog {
  fun log(message: String?, throwable: Throwable?)
}

fun ILog.error(message: String?, throwable: Throwable? = null) = log(message, throwable)

object RdDefaultErrorLoggerHolder {
  val defaultErrorLogger: ILog = ILog { message, throwable -> Logger.getInstance("rd").error(message, throwable) }
}
