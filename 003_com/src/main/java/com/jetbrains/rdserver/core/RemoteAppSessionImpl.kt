package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.CopyOnWriteArrayList

/** The application-level session of a remote client, over its protocol; [connected] is true while its connection stands. */
class RemoteAppSessionImpl(
  override val clientId: ClientId,
  val protocol: IProtocol,
  override val isController: Boolean = false,
) : ClientAppSession {
  /**
   * Starts false: a new session counts as disconnected until its connection sets this.
   */
  val connected: Property<Boolean> = Property(false)

  /** Its project sessions, each added as it is made. */
  override val projectSessions: MutableList<ClientProjectSession> = CopyOnWriteArrayList()
}
