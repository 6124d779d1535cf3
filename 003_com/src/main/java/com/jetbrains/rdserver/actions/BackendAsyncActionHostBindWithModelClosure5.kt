/*
 * Implements a suspending function type that takes a lifetime and an action component request, and
 * answers with the control that the host's getComponent builds for them.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ide.model.ActionComponentRequest
import com.jetbrains.rd.util.lifetime.Lifetime

internal class BackendAsyncActionHostBindWithModelClosure5(private val host: BackendAsyncActionHost) : suspend (Lifetime, ActionComponentRequest) -> BeControl {
    /**
     * Suspension, the returned control and any thrown exception all come straight from
     * host.getComponent.
     */
    override suspend fun invoke(lifetime: Lifetime, request: ActionComponentRequest): BeControl = host.getComponent(lifetime, request)
}
