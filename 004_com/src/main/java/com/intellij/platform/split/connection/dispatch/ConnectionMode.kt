package com.intellij.platform.split.connection.dispatch

/** How a connection's traffic is carried: [PlainMode] or [TlsMode]. */
sealed interface ConnectionMode
