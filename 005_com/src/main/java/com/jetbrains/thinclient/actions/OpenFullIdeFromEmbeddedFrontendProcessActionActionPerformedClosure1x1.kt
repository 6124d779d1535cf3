/*
 * Suspend function object that captures an action and its event, then starts the full IDE for the
 * event's project when invoked.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import kotlinx.coroutines.CoroutineScope

internal class OpenFullIdeFromEmbeddedFrontendProcessActionActionPerformedClosure1x1(
  private val action: OpenFullIdeFromEmbeddedFrontendProcessAction,
  private val event: AnActionEvent,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument goes unused; only the captured action and event drive the call.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    action.startFullIde(event.project)
  }
}
