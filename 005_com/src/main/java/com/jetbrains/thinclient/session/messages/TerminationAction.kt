/*
 * An action with a message for the user and a suspending step that runs after termination.
 */
package com.jetbrains.thinclient.session.messages

interface TerminationAction {

  suspend fun runAfterTermination()
  val message: String
}
