/*
 * Collects the handler's state events into a StateEventCollector; the Nothing return type means
 * the call ends only by exception or cancellation.
 */
package com.intellij.platform.split.connection.state

private class CollectStatesLambda(private val handler: ConnectionStateHandler) {
  suspend operator fun invoke(): Nothing = ConnectionStateHandler.getStateEvents(handler).collect(StateEventCollector(handler))
}
