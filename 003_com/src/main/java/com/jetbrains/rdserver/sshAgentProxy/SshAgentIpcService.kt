package com.jetbrains.rdserver.sshAgentProxy

import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs the agent forwarder of the connected client; a new one takes over the key of the one before. */
class SshAgentIpcService(private val scope: CoroutineScope) {
  @Volatile var forwarder: SshAgentForwarder? = null
    private set

  fun initializeAndStartForwarder(lifetime: Lifetime, connection: SshAgentConnection): SshAgentForwarder {
    val previous = forwarder
    // Taking the previous key keeps the endpoint where local agent clients already look.
    val next = SshAgentForwarder(lifetime, connection, previous?.ipcKey)
    // The field is swapped before the launched work runs, so readers see the new forwarder at
    // once.
    forwarder = next
    // Both forwarders go to work that runs after this returns.
    scope.launch { SshAgentIpcServiceInitializeAndStartForwarderClosure(previous, next)(this) }
    return next
  }
}
