/*
 * Provides an internal action that cuts the frontend connection for a fixed time. The action calls
 * the companion routine, which marks the connection dropper as dropped, terminates the wire
 * transport and waits. It clears the flag in finally, so the flag also resets if the coroutine is
 * cancelled or the termination throws.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.platform.split.connection.connection.FrontendConnectionManager
import com.intellij.platform.split.connection.connection.drop.ConnectionDropper
import com.intellij.util.application
import com.jetbrains.rdclient.client.isConnected
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuestDropConnectionForShortTimeInternalAction : DumbAwareAction() {

  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.BGT
  }

  override fun update(e: AnActionEvent) {
    // Shown only in internal mode while the current client session reports itself connected.
    e.presentation.isVisible =
      application.isInternal && ClientSessionsUtil.getCurrentSession(application).isConnected.value
  }

  override fun actionPerformed(e: AnActionEvent) {
    // DELAY_SECONDS is 15, so each run keeps the connection dropped for 15 seconds.
    val duration = DELAY_SECONDS.toDuration(DurationUnit.SECONDS)

    disableConnectionForSpecifiedDuration(duration)
  }

  companion object {
    private const val DELAY_SECONDS = 15

    fun disableConnectionForSpecifiedDuration(duration: Duration) {
      // Launched in the connection's own scope, so this method returns at once and the wait
      // happens asynchronously.
      FrontendConnectionManager.instance.connection.scope.launch {
        try {
          ConnectionDropper.dropper.isDropped = true
          ConnectionDropper.dropper.duration = Duration.ZERO

          GuestDropConnectionInternalAction.terminateWireTransport()

          // Suspends without blocking a thread while the dropped flag stays set.
          delay(duration)
        }
        finally {
          ConnectionDropper.dropper.isDropped = false
        }
      }
    }
  }
}
