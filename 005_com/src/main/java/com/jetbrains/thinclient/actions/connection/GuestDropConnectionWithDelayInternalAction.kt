/*
 * Offers an internal action that waits five seconds and then calls
 * GuestDropConnectionInternalAction.terminateWireTransport. update decides visibility from
 * internal mode and the current session's connection state, and actionPerformed passes the fixed
 * delay to the companion helper. The helper launches a coroutine in the split-connection scope, so
 * the action returns at once.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.platform.split.connection.connection.SplitConnectionScopeProvider
import com.intellij.util.application
import com.jetbrains.rdclient.client.isConnected

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.annotations.ApiStatus

class GuestDropConnectionWithDelayInternalAction : DumbAwareAction() {
  /**
   * The visibility check reads session state, so it runs on a background thread rather than the
   * EDT.
   */
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT
  override fun update(e: AnActionEvent) {
    val presentation = e.presentation
    // Only visibility is set; the item is hidden unless internal mode is on and the current
    // session reports connected.
    presentation.isVisible = application.isInternal &&
                             isConnected(ClientSessionsUtil.getCurrentSession(application)).value
  }

  override fun actionPerformed(e: AnActionEvent) {
    dropConnectionWithDelay(DELAY_SECONDS.toDuration(DurationUnit.SECONDS))
  }

  companion object {
    private const val DELAY_SECONDS: Int = 5

    @ApiStatus.Internal
    fun dropConnectionWithDelay(delay: Duration) {
      // The coroutine is tied to this scope, so cancelling the scope during the wait skips the
      // termination.
      val scope = SplitConnectionScopeProvider.getInstance().coroutineScope
      // Runs on the EDT regardless of any modal dialog currently shown
      scope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
        // Suspends without blocking the EDT.
        delay(delay)
        GuestDropConnectionInternalAction.terminateWireTransport()
      }
    }
  }
}
