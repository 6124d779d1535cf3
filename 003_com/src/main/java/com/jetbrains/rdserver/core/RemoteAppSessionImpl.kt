package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property

/** The application-level session of a remote client, over its protocol; [connected] is true while its connection stands. */
class RemoteAppSessionImpl(
  override val clientId: ClientId,
  val protocol: IProtocol,
  override val isController: Boolean = false,
) : ClientAppSession {
  val connected: Property<Boolean> = Property(false)
}
