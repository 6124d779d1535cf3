/*
 * Defines a transport as a named ConnectionSession that carries a TransportType and a suspending
 * connect bound to a Lifetime.
 */
package com.intellij.platform.split.connection.launch

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.api.ConnectionSession
import com.jetbrains.rd.util.lifetime.Lifetime

internal interface Transport2: ConnectionSession {
  override val name: String
  val type: TransportType

  /**
   * The result is nullable, so every caller must handle a null TransportInfo.
   */
  suspend fun connect(transportLifetime: Lifetime): TransportInfo?
}

/**
 * TransportCreator is only an alias, so the two names denote the same type.
 */
internal typealias TransportCreator = Transport2
