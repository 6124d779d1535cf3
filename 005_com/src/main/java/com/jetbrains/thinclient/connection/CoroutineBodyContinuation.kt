/*
 * Carries the suspended state of ThinClientBootstrap.runWithConnection: invokeSuspend stores the
 * resume result, marks label, and re-enters the operation with null arguments and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ThinClientBootstrap.runWithConnection]; the high bit of [label] marks a resumed call.
 */
internal class CoroutineBodyContinuation(private val operation: ThinClientBootstrap, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

	internal var `$result`: Any? = null
	internal var label = 0
	internal var `L$0`: Any? = null
	internal var `L$1`: Any? = null

	public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
		this.`$result` = `$result`
		// Setting the sign bit keeps the low bits intact, so label 1 becomes 0x80000001 and still
		// carries its step.
		this.label = this.label or Int.MIN_VALUE
		@Suppress("UNCHECKED_CAST")
		return (operation::runWithConnection as Function3<ClientConfig?, (suspend CoroutineScope.() -> Unit)?, Continuation<Any?>, Any?>)(null, null, this)
	}

}
