package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.reactive.Property

/** The application-level session of a remote client; [connected] is true while its connection stands. */
class RemoteAppSessionImpl(override val clientId: ClientId) : ClientAppSession {
  val connected: Property<Boolean> = Property(false)
}
