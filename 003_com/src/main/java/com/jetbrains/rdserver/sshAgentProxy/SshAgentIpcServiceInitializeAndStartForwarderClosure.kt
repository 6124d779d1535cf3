package com.jetbrains.rdserver.sshAgentProxy

import kotlinx.coroutines.CoroutineScope

internal class SshAgentIpcServiceInitializeAndStartForwarderClosure(
    private val previousForwarder: SshAgentForwarder?,
    private val newForwarder: SshAgentForwarder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (previousForwarder?.isAlive == true) {
            // Wait up to one second for the previous forwarder before starting the new one
            previousForwarder.waitFor(1000L)
        }
        newForwarder.start()
    }
}
