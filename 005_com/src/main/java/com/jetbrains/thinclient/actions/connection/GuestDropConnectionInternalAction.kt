/*
 * Defines an internal action that runs the companion's transport termination, which the timed drop
 * action also reuses. The routine reads the connection's current transport, logs and returns when
 * there is none, and otherwise acts on its protocol and replaces its values.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.platform.split.connection.J.P
import com.intellij.platform.split.connection.connection.FrontendConnectionManager
import com.intellij.util.application
import com.jetbrains.rdclient.client.isConnected
import java.io.IOException

/**
 * A file-level logger, used only by the companion routine below.
 */
private val logger = Logger.getInstance(GuestDropConnectionInternalAction::class.java)

/** Drops the frontend's wire transport at once (internal): its channels close and the wire fails, so the client reconnects. */
class GuestDropConnectionInternalAction : DumbAwareAction() {
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    // Hidden unless internal mode is on and the current client session is connected.
    e.presentation.isVisible = application.isInternal && ClientSessionsUtil.getCurrentSession(application).isConnected.value
  }

  override fun actionPerformed(e: AnActionEvent) {
    terminateWireTransport()
  }

  companion object {
    fun terminateWireTransport() {
      val transport = FrontendConnectionManager.instance.connection.transport
      // With no transport there is nothing to end, so the call just logs and returns.
      if (transport == null) {
        logger.info("There is no wire transport to terminate")
        return
      }
      transport.protocol?.J()?.a()
      // Replaces the transport's values with a P built around an IOException carrying this
      // message.
      transport.values.value = P(IOException("The wire transport was terminated"))
    }
  }
}
