// Stand-in for the host platform: the rd library's logs written to the IDE's log (no part asks it for a log).
package com.jetbrains.rd.platform.util

import com.jetbrains.rd.util.ILoggerFactory

object IdeaRdLoggerFactor : ILoggerFactory
