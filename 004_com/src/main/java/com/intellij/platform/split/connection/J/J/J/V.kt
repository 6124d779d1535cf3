package com.intellij.platform.split.connection.J.J.J

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** A connection session that can be started for a lifetime. */
interface V {
  /**
   * Called with the lifetime to start for; the result is the started session.
   */
  suspend fun J(lifetime: LifetimeDefinition): A
}
