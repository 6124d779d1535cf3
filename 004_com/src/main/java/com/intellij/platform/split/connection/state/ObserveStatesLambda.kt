/*
 * Feeds every value of the handler's stateFlow to a ConnectionStateCollector and never returns
 * normally.
 */
package com.intellij.platform.split.connection.state

private class ObserveStatesLambda(private val handler: ConnectionStateHandler) {
  suspend operator fun invoke(): Nothing = handler.stateFlow.collect(ConnectionStateCollector(handler))
}
