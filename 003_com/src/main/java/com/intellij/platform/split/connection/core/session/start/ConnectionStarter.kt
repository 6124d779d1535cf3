package com.intellij.platform.split.connection.core.session.start

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** Starts a connection that lives as long as the given lifetime. */
interface ConnectionStarter {
  /**
   * The caller owns the lifetime. Terminating it ends the connection.
   */
  suspend fun start(lifetime: LifetimeDefinition): StartedConnection
}
