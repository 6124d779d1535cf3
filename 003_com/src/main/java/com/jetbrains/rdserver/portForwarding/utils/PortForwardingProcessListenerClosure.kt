/*
 * Waits for a deferred process id and then starts a port-forwarding watcher on that process; the
 * watcher is bound to the given lifetime, and the class runs as a suspend lambda over a coroutine
 * scope.
 */
package com.jetbrains.rdserver.portForwarding.utils

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ListeningPortHandler
import com.jetbrains.rd.platform.codeWithMe.portForwarding.processWatcher.PortForwardingProcessWatcher
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class PortForwardingProcessListenerClosure(
    private val pid: Deferred<Long?>,
    private val handler: ListeningPortHandler,
    private val lifetime: Lifetime
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the deferred completes; if it failed or was cancelled, await rethrows
        // that here.
        val actualPid = pid.await()
                ?: return // Without a pid there is nothing to watch.

        val watcher = PortForwardingProcessWatcher.create(actualPid, handler)
        // Watching is bound to the constructor's lifetime, not to the scope argument.
        watcher.startWatch(lifetime)
    }
}
