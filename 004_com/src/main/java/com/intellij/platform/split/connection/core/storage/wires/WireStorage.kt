package com.intellij.platform.split.connection.core.storage.wires

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.observable.ConnectionState
import com.jetbrains.rd.util.reactive.IPropertyView
import kotlin.time.Duration

/** The wires of the connected clients, by client. */
interface WireStorage {
  /**
   * An entry leads to its client, then to its transport. The wire is null while the transport has
   * none.
   */
  interface Entry {
    val client: Client
  }

  interface Client {
    val transport: Transport
  }

  interface Transport {
    val connected: IPropertyView<Boolean>
    val connectionState: IPropertyView<ConnectionState>
    val wire: Wire?

    /** Drops the transport; the wire reconnects over a new one. */
    fun close()
  }

  interface Wire {
    val delayInjector: DelayInjector

    /** Drops the wire and its client's session. */
    fun close()
  }

  /** Delays the messages a wire sends. */
  interface DelayInjector {
    fun setDelay(delay: Duration)
  }

  /**
   * Returns null when the client has no registered entry.
   */
  fun findEntryByClientId(clientId: ClientId): Entry?

  fun findWireByClientId(clientId: ClientId): Wire?

  fun getAllEntries(): List<Entry>
}
