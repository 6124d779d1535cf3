/*
 * Prepares a guest connection for a client session. It checks once whether the connection is
 * allowed, and that one answer decides both the logging and join-state update and the later start
 * of the project's ConnectionService. The start time is recorded either way.
 */
package com.intellij.cwm.lifecycle

import com.intellij.cwm.auth.state.ClientSession
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.ReflectionLookup
import com.jetbrains.rdserver.session.RemoteSession

import java.lang.reflect.InvocationTargetException

internal class ServiceStarter(private val guestConnectionService: GuestConnectionService, private val session: ClientSession) {
  suspend fun start() {
    val connectionAllowed = GuestConnectionService.isConnectionAllowed()
    if (connectionAllowed) {
      GuestConnectionService.logConnection(guestConnectionService)
      // The session must be a RemoteSession here, or the cast throws ClassCastException.
      GuestConnectionService.updateJoinStateFor(guestConnectionService, session as RemoteSession)
    }
    // The start time is read through a reflectively resolved static method.
    val args = ReflectionLookup.packEmpty()
    val method = ReflectionLookup.resolveMethod(1171556511665669635L, 11726657294798L)
    val startTimeMillis = try {
      method.invoke(null, *args) as Long
    } catch (e: InvocationTargetException) {
      // Rethrowing the wrapped cause means callers see the invoked method's own exception, not the
      // reflection wrapper.
      throw e.targetException
    }
    GuestConnectionService.setStartTimeMillis(guestConnectionService, startTimeMillis)
    // The project comes from the session held by the connection service, not from the
    // constructor's session.
    val project = GuestConnectionService.getSession(guestConnectionService).project
    if (connectionAllowed) {
      project.service<ConnectionService>().start()
    }
  }
}
