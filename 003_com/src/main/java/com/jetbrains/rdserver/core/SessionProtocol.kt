package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSession
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.Solution

/** The protocol of a remote client's session; null for the host's own. */
fun ClientSession.getProtocol(): IProtocol? = when (this) {
  is RemoteAppSessionImpl -> protocol
  is RemoteProjectSessionImpl -> appSession.protocol
  else -> null
}

/**
 * Throws IllegalStateException for a session that is not remote.
 */
val ClientAppSession.protocol: IProtocol
  get() = getProtocol() ?: error("$this is not a remote session")

/** The model of the project on the remote client's side. */
fun ClientProjectSession.getProtocolModel(): Solution = (this as RemoteProjectSessionImpl).solution

/**
 * Named protocolModelOf for Java callers, so its getter does not clash with getProtocolModel().
 */
@get:JvmName("protocolModelOf")
val ClientProjectSession.protocolModel: Solution get() = getProtocolModel()
