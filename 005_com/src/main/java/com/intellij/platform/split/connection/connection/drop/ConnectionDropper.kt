package com.intellij.platform.split.connection.connection.drop

import kotlin.time.Duration

/** Drops the frontend's connection on purpose (internal actions): while [isDropped], no new connection is made. */
class ConnectionDropper {
  /**
   * Volatile, so a change made on one thread is seen by the others.
   */
  @Volatile var isDropped: Boolean = false
  @Volatile var duration: Duration = Duration.ZERO

  companion object {
    /**
     * One shared instance, made when the class loads.
     */
    val dropper: ConnectionDropper = ConnectionDropper()
  }
}
