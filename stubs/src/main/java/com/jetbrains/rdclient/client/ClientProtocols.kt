// Stand-in for the host platform: the rd protocol of a client's application session, one per session, made on first use.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import java.util.WeakHashMap

private val protocols = WeakHashMap<ClientAppSession, IProtocol>()

val ClientAppSession.protocol: IProtocol get() = synchronized(protocols) { protocols.getOrPut(this) { Protocol() } }
