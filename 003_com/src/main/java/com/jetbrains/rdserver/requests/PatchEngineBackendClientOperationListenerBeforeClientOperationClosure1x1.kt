/*
 * Opens an accumulating patch session on the engine reached from alienSession, then keeps global
 * backend markup suppressed while it waits for that session to complete. The suppression is tied
 * to a lifetime that the finally block terminates, so it ends on completion, cancellation or
 * failure.
 */
package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSession
import com.jetbrains.rd.ide.requests.RdPatchEngine
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.daemon.BackendMarkupSuppressors
import kotlinx.coroutines.CoroutineScope

internal class PatchEngineBackendClientOperationListenerBeforeClientOperationClosure1x1(
    private val alienSession: ClientAppSession,
    private val operationDetails: String,
    private val session: ClientAppSession
) : suspend (CoroutineScope) -> Unit {
    @Suppress("DuplicatedCode")
    override suspend fun invoke(scope: CoroutineScope) {
        val engine = alienSession.getEngine()
        // session must be a ClientSession, or this cast throws before any suppression starts.
        val accumulatingSession: RdPatchEngine.ChangeAccumulatingSessionToken = engine.openAccumulatingSession(
            true,
            operationDetails,
            session as ClientSession
        )
        // Owned by this call alone.
        val outerDefinition = LifetimeDefinition()
        try {
            // Global markup stays suppressed until the accumulating session completes
            val suppressor =
                BackendMarkupSuppressors.getInstance(alienSession).globalSuppressor
            suppressor.suppress(outerDefinition.lifetime, operationDetails)
            // Suspends until the session completes.
            accumulatingSession.session.awaitCompleted()
        } finally {
            // Ends the suppression.
            outerDefinition.terminate(false)
        }
    }
}
