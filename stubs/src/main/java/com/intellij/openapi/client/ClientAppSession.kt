// Stand-in for the host platform: the application-level session of one client.
package com.intellij.openapi.client

interface ClientAppSession : ClientSession {
  val projectSessions: List<ClientProjectSession> get() = emptyList()
}
