// Stand-in for the host platform: the rd library's logs written to the IDE's log.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.ILog
import com.jetbrains.rd.util.ILoggerFactory

object IdeaRdLoggerFactor : ILoggerFactory {
  override fun getLogger(category: String): ILog = ILog { message, throwable -> Logger.getInstance(category).info(message, throwable) }
}
