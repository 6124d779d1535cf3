package com.intellij.platform.split.connection.flow

import com.intellij.openapi.diagnostic.Logger

internal object Logs {
  /**
   * All callers share the single log instance.
   */
  fun logger(): Logger = log
}

/** Handles the frames of a connection; its name is a log category. */
class ConnectionHandler

/** Watches a connection; its name is a log category. */
class ConnectionWatcher
