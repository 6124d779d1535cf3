/*
 * Runs a suspending CoroutineScope block that never returns normally, as a two-argument
 * SuspendLambda. invoke gets a fresh copy through create, which binds the scope, and starts it.
 * invokeSuspend then moves through label: step 0 calls the block with the scope and this object as
 * its continuation, and step 1 handles the resumption. The block returns Nothing, so any normal
 * finish ends in KotlinNothingValueException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.connection

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ScopedBlock(
    private val block: suspend CoroutineScope.() -> Nothing,
    completion: Continuation<Any?>?
) : SuspendLambda(
    /* arity = */ 2,
    /* completion = */ completion
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0
    private var scopeValue: Any? = null

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ScopedBlock).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance for each call keeps label and scope separate between runs.
        val copy = ScopedBlock(block, completion as Continuation<Any?>)
        copy.scopeValue = value
        return copy as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = scopeValue as CoroutineScope?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // The scope is still held in the local, and clearing the field drops this
                // reference while the block may be suspended.
                scopeValue = null
                this.label = 1
                @Suppress("UNCHECKED_CAST")
                val outcome = (block as Function2<CoroutineScope?, Continuation<Any?>, Any?>).invoke(scope, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resumed with the block's outcome: a failure is rethrown here, and a success falls
            // through to the throw below.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(errorMessage)
        }
        // The block never completes normally
        throw KotlinNothingValueException()
    }

    companion object {
        private val errorMessage: String = run {
            val chars = "".toCharArray()
            val keys = intArrayOf(112, 27, 37, 40, 15, 11, 111)
            for (i in chars.indices) {
                chars[i] = (chars[i].code xor (2 xor keys[i % 7])).toChar()
            }
            String(chars).intern()
        }
    }
}
