/*
 * Gives the frontend's current transport at application level. It holds no state and reads it from
 * the connection manager on each call.
 */
package com.jetbrains.thinclient.connection.client.session

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.connection.FrontendConnectionManager
import com.jetbrains.thinclient.connection.ClientTransport

/** The client's session: its current connection. */
@Service(Service.Level.APP)
class SessionManager {
  /**
   * Throws IllegalStateException while no transport is set, so call it only while connected.
   */
  fun getConnection(): ClientTransport =
    FrontendConnectionManager.instance.connection.transport ?: throw IllegalStateException("The client is not connected")

  companion object {
    fun getInstance(): SessionManager = service<SessionManager>()
  }
}
