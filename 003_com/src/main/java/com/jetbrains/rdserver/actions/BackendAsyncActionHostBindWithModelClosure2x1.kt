package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.PresentationModel
import kotlinx.coroutines.CoroutineScope

/** Suspend body that asks the host to update the requested action's presentation. */
internal class BackendAsyncActionHostBindWithModelClosure2x1(private val receiver: BackendAsyncActionHost, private val request: AsyncActionUpdateRequest) :
        suspend (CoroutineScope) -> PresentationModel {

    override suspend fun invoke(scope: CoroutineScope): PresentationModel =
            receiver.updateAction(request)
}
