package com.intellij.platform.split.connection.J

/** The state of a wire that failed with [error]. */
class P(private val error: Throwable) : Y {
  /**
   * The error given at construction, never null.
   */
  fun J(): Throwable = error
}
