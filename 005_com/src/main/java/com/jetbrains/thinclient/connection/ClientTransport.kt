package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.J.J.J.K
import com.intellij.platform.split.connection.J.Y
import com.intellij.platform.split.connection.J.q
import com.intellij.platform.split.connection.J.u
import com.intellij.platform.split.connection.connection.FrontendConnectionManager
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.asFlow
import kotlinx.coroutines.flow.Flow
import com.jetbrains.thinclient.connection2.StateReporter

/** The client's transport: its name and client id, the state of its wire ([values]) and the protocol bound to it. */
class ClientTransport(val name: String, val clientId: ClientId) {
  /**
   * Starts at q.v; binding a protocol moves it to u.v.
   */
  val values: WireState = WireState()

  /** The wire's state, also as a flow. */
  class WireState : Property<Y>(q.v), IPropertyViewWithFlow<Y> {
    // The cast selects the reactive asFlow extension; calling asFlow on this would recurse into
    // this override.
    override fun asFlow(): Flow<Y> = (this as ISource<Y>).asFlow()
  }

  /**
   * Volatile with a private setter: written only when a protocol is bound, and read from other
   * threads.
   */
  @Volatile var protocol: K.WireProtocol? = null
    private set

  fun J(): String = name

  /** Binds the protocol of an accepted handshake: the wire is up. */
  fun J(protocol: K.WireProtocol) {
    // The protocol is set before the manager is told and the wire state changes, so listeners of
    // either find it bound.
    this.protocol = protocol
    FrontendConnectionManager.instance.connected(this)
    values.value = u.v
  }

  /** The connection is made. */
  fun k() {
    StateReporter.instance.report(ConnectionStateKind.Connected)
  }
}
