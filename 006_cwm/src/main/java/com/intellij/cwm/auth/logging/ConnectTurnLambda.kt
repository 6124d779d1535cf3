/*
 * Adapts RemoteSessionManager.connectTurn into a suspend (Lifetime, InetSocketAddress) -> Unit, so
 * the call can be passed around as a plain function value. Every other argument is captured at
 * construction and forwarded unchanged.
 */
package com.intellij.cwm.auth.logging

import com.intellij.cwm.connection.session.ConnectionContext
import com.intellij.cwm.connection.session.SessionProvider
import com.intellij.platform.split.connection.config.ConnectionConfig
import com.intellij.platform.split.connection.network.DatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.TurnClient
import com.jetbrains.codeWithMe.protocol.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlin.jvm.internal.Ref
import java.net.InetSocketAddress

/**
 * Suspending callback that opens a TURN connection for the given lifetime and address,
 * reading the current TURN client, socket and configuration at the moment it is invoked.
 */
internal class ConnectTurnLambda(
  private val remoteSessionManager: RemoteSessionManager,
  private val lifetimeDefinition: LifetimeDefinition,
  private val settings: ConnectionSettings,
  private val sessionProvider: SessionProvider,
  private val handler: ConnectionHandler,
  private val context: ConnectionContext,
  private val turnClientRef: Ref.ObjectRef<TurnClient?>,
  private val protocol: Protocol,
  private val configLazy: Lazy<ConnectionConfig>,
  private val socketRef: Ref.ObjectRef<DatagramSocketWrapper?>,
) : suspend (Lifetime, InetSocketAddress) -> Unit {
  /**
   * The caller supplies lifetime and address. The captured lifetimeDefinition is passed alongside
   * them, so connectTurn receives both lifetimes.
   */
  override suspend fun invoke(lifetime: Lifetime, address: InetSocketAddress) {
    // Both Ref elements are typed nullable, so null may be forwarded. configLazy.value computes
    // the configuration on the first invocation only and reuses it afterwards, while getSession is
    // called again on every invocation.
    remoteSessionManager.connectTurn(
      lifetime,
      address,
      lifetimeDefinition,
      settings,
      sessionProvider.getSession(),
      handler,
      context,
      turnClientRef.element,
      protocol,
      configLazy.value,
      socketRef.element
    )
  }
}
