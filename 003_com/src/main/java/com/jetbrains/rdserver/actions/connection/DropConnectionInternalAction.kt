/*
 * Provides an internal IDE action that closes the wire of every connection belonging to each
 * remote client session. The update step shows the action only in internal mode when at least one
 * remote session reports being connected. Performing it delegates to a companion function that can
 * also be called directly.
 */
package com.jetbrains.rdserver.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.application
import com.jetbrains.rdserver.autosave.SessionBinding
import com.jetbrains.rdserver.core.isConnected
import org.jetbrains.annotations.ApiStatus

class DropConnectionInternalAction : AnAction() {

    companion object {
        val logger: Logger = Logger.getInstance(Companion::class.java)

        private val infoMessage: String = ""

        @ApiStatus.Internal
        fun terminateWireTransport() {
            logger.info(infoMessage)

            // Iterates every remote session, connected or not, unlike the visibility check in
            // update.
            for (session in ClientSessionsUtil.sessions(application, ClientKind.REMOTE)) {
                val sessionBinding = SessionBinding.getInstance(session)
                val transport = sessionBinding.transport()
                val connections = transport.connections()
                // Terminate the wire of every connection that has one
                for (connection in connections) {
                    connection.client.transport.wire?.close()
                }
            }
        }
    }

    /**
     * BGT runs update on a background thread, so the session query there stays off the UI thread.
     */
    override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

    override fun update(e: AnActionEvent) {
        // Both conditions must hold; any stops at the first session whose isConnected value is
        // true.
        e.presentation.isVisible = application.isInternal
                && ClientSessionsUtil.sessions(application, ClientKind.REMOTE).any {
            it.isConnected.value
        }
    }

    override fun actionPerformed(e: AnActionEvent) {
        terminateWireTransport()
    }
}
