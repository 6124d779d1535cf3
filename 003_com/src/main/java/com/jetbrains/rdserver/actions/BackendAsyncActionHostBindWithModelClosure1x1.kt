package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import kotlinx.coroutines.CoroutineScope

/** Suspend body that asks the host for the children of the requested action group. */
internal class BackendAsyncActionHostBindWithModelClosure1x1(private val receiver: BackendAsyncActionHost, private val request: AsyncActionUpdateRequest) :
        suspend (CoroutineScope) -> List<ActionRegistrationModel> {

    override suspend fun invoke(scope: CoroutineScope): List<ActionRegistrationModel> =
            receiver.getChildren(request)
}
