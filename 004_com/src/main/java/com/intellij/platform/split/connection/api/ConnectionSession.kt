package com.intellij.platform.split.connection.api

/** A named part of a connection; the name prefixes its log lines. */
interface ConnectionSession {
  /**
   * Goes at the start of each log line, so distinct names tell parts apart.
   */
  val name: String
}
