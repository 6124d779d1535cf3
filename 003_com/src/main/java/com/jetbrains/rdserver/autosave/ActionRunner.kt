package com.jetbrains.rdserver.autosave

import com.intellij.platform.split.connection.J.V
import com.intellij.platform.split.connection.J.a
import com.jetbrains.rdserver.connection.ClientConnectionHandler
import com.jetbrains.rdserver.connection.ConnectionState
import kotlinx.coroutines.future.await
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

/** Admits incoming client connections: the wires of one client go to one handler, answered once the client is admitted. */
class ActionRunner {
  private val handlers = ConcurrentHashMap<String, ClientConnectionHandler>()
  private val decisions = ConcurrentHashMap<String, ConnectionState>()

  /** Hands the wire to its client's handler; [decision], when given, is the host's answer for that client. */
  suspend fun handleConnection(wire: a?, context: ConnectionContext?, decision: ConnectionState?, guest: Boolean): V {
    // A connection with no wire or no context is declined outright.
    if (wire == null || context == null) return V.DECLINED
    // A decision is kept per client name until that client's handler is removed.
    if (decision != null) decisions[context.name] = decision
    // Every wire under one name goes to the same handler, which keeps the context and guest flag
    // of the first wire.
    val handler = handlers.computeIfAbsent(context.name) { ClientConnectionHandler(this, context, guest) }
    return handler.requestConnection(wire, context).await()
  }

  internal fun removeHandler(handler: ClientConnectionHandler) {
    // Only this handler is removed; a newer handler under the same name stays. The stored decision
    // goes either way.
    handlers.remove(handler.name, handler)
    decisions.remove(handler.name)
  }

  /** Answers with the host's decision for the client; without one, a wire asking for confirmation is declined (no one confirms it here). */
  internal fun askForConfirmationIfNeeded(name: String, context: ConnectionContext, wire: a, state: CompletableFuture<ConnectionState>) {
    // A stored decision takes precedence over anything the wire asks for.
    state.complete(decisions[name] ?: if (wire.J()?.J()?.p() == true) ConnectionState.USER_DECLINED else ConnectionState.ACCEPTED)
  }
}
