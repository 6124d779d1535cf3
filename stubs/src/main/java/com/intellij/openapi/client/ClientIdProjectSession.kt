// Stand-in for the host platform: the project session of a client known by its id.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project

class ClientIdProjectSession(override val clientId: ClientId, override val project: Project) : ClientProjectSession {
  override val appSession: ClientAppSession get() = ClientIdSession(clientId)
}
