/*
 * Suspends on handleConnection with three nulls and false, returning its result as Any.
 */
package com.jetbrains.rdserver.autosave

private class ManagerCallContinuation(private val manager: ActionRunner) {
  suspend fun invokeSuspend(): Any = manager.handleConnection(null, null, null, false)
}
