/*
 * Disconnects a guest, logs that disconnection, then starts the project's connection service,
 * always in that order, using values captured at construction.
 */
package com.intellij.cwm.lifecycle

import com.intellij.cwm.auth.state.ClientSession
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rdserver.session.RemoteSession
import kotlinx.coroutines.CoroutineScope

internal class ConnectionStartCoroutine(
  private val guest: GuestConnectionService,
  private val session: ClientSession,
  private val connectionId: Long,
  private val token: String,
  private val port: Int,
  private val userModel: RdUserModel,
  private val hostName: String,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // The session must be a RemoteSession, or this cast throws ClassCastException before anything
    // is logged or started.
    guest.disconnectGuest(session as RemoteSession, connectionId, token)
    guest.logGuestDisconnected(connectionId, port, userModel, hostName)
    guest.session.project.service<ConnectionService>().start()
  }
}
