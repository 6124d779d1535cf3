/*
 * Stores a ConnectionStarter and a LifetimeDefinition. Each call of the instance suspends while
 * the starter runs under that lifetime, then returns the StartedConnection it produced.
 */
package com.jetbrains.rdserver.autosave

import com.intellij.platform.split.connection.core.session.start.ConnectionStarter
import com.intellij.platform.split.connection.core.session.start.StartedConnection
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

internal class PortForwardingStartLambda(private val portForwarder: ConnectionStarter, private val lifetimeDefinition: LifetimeDefinition) {
  suspend operator fun invoke(): StartedConnection {
    return portForwarder.start(lifetimeDefinition)
  }
}
