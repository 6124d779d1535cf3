/*
 * Binds a host and a rearrange request into a suspend function that forwards the request to the
 * host and returns its group-expansion response.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import kotlinx.coroutines.CoroutineScope

/** Suspend body that asks the host to rearrange actions as requested. */
internal class BackendAsyncActionHostBindWithModelClosure4x1(private val receiver: BackendAsyncActionHost, private val request: AsyncActionRearrangeRequest) :
        suspend (CoroutineScope) -> AsyncActionGroupExpandResponse {

    /**
     * The scope argument goes unused; the result comes straight from rearrangeActions.
     */
    override suspend fun invoke(scope: CoroutineScope): AsyncActionGroupExpandResponse =
            receiver.rearrangeActions(request)
}
