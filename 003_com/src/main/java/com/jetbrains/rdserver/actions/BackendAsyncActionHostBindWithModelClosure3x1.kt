package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import kotlinx.coroutines.CoroutineScope

/** Suspend body that asks the host to expand the requested action group. */
internal class BackendAsyncActionHostBindWithModelClosure3x1(private val receiver: BackendAsyncActionHost, private val request: AsyncActionUpdateRequest) :
        suspend (CoroutineScope) -> AsyncActionGroupExpandResponse {

    override suspend fun invoke(scope: CoroutineScope): AsyncActionGroupExpandResponse =
            receiver.expandGroup(request)
}
