/*
 * Checks a certificate chain with the context's chainVerifier while resolve runs at the same time
 * in the supplied scope, and returns the check result together with that still-running job's
 * Deferred.
 */
package com.intellij.platform.split.connection.dispatch

import com.intellij.platform.split.connection.observable.ChainResult
import java.security.cert.X509Certificate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class VerifyChainLambda(
    private val clientContext: ClientContext,
    val certificates: List<X509Certificate>,
) {
    suspend operator fun invoke(scope: CoroutineScope): Pair<ChainResult, Deferred<*>> {
        val plainDeferred = scope.async {
            resolve(clientContext)
        }
        return try {
            val chainResult = clientContext.chainVerifier(clientContext, certificates)
            Pair(chainResult, plainDeferred)
        } catch (e: Throwable) {
            // The background job is cancelled when verification fails.
            plainDeferred.cancel()
            // Rethrowing hands the original failure, including coroutine cancellation, back to the
            // caller.
            throw e
        }
    }
}
