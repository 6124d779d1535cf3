/*
 * Continuation object for ClientConnectionManager.connectFor. On resume, invokeSuspend stores the
 * incoming result, flags the label and calls connectFor again with null arguments and this object,
 * so connectFor can read its saved fields. The suppression lets this file extend the
 * stdlib-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of ClientConnectionManager.connectFor; keeps its locals across suspension points
internal class ConnectForContinuation(
    private val outer: ClientConnectionManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var startSession: Any? = null
    var spilledLocal1: Any? = null
    var spilledLocal2: Any? = null
    var spilledLocal3: Any? = null
    var spilledLocal4: Any? = null
    var spilledLocal5: Any? = null
    var spilledLocal6: Any? = null
    var lastResult: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // Sets the sign bit and keeps the lower bits, so the step number is still readable from
        // label.
        this.label = this.label or Integer.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (ClientConnectionManager::connectFor as Function4<ClientConnectionManager, Lifetime?, ClientEndpoint?, Continuation<Any?>, Any?>)(outer, null, null, this)
    }
}
