package com.intellij.cwm.host.events

/** Where the lobby server hears of guests joining and leaving a session (the lobby connection hands it in). */
interface LifecycleEventSink {
  /**
   * clientMoniker is null when the client's token has no subject.
   */
  suspend fun sendGuestConnected(transportType: String, clientAnonymizedInstallId: String, clientMoniker: String?, userSubject: String?)

  /**
   * The connection duration is in milliseconds.
   */
  suspend fun sendGuestDisconnected(transportType: String, connectionDurationInMillis: Long, disconnectReason: String,
                                    clientAnonymizedInstallId: String, clientMoniker: String?, userSubject: String?)
}
