package com.intellij.cwm.connection.session

import com.intellij.cwm.host.events.LifecycleEventSink

/** Gives the session a connection joins, and where its lifecycle events go. */
class SessionProvider(private val session: () -> Any?, val eventSink: LifecycleEventSink?) {
  /**
   * Calls the supplier each time, so successive calls may give different sessions, or null.
   */
  fun getSession(): Any? = session()
}
