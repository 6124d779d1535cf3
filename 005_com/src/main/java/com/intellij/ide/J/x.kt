/*
 * A two-argument suspend lambda that awaits a stored Deferred and then applies a stored Function
 * to the awaited value, returning what the function returns. On the first run it saves the
 * function into a field kept for resumption, sets the label to 1 and awaits. If the deferred is
 * not done, it returns COROUTINE_SUSPENDED. A later resumption reads the function back from the
 * saved field and takes the value from the result. The function call goes through a method
 * resolved by ReflectionLookup. create, J and invoke follow the same reflective pattern as the
 * sibling lambdas: copying fields into a new instance, creating and starting a coroutine, and
 * forwarding with a derived Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.intellij.ide.J

import com.jetbrains.codeWithMe.model.ReflectionLookup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.lang.reflect.InvocationTargetException
import java.util.function.Function
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class x(
  @JvmField val v: Function<Any?, Any?>,
  @JvmField val J: Deferred<*>,
  completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  // function kept across the suspension
  @JvmField
  var k: Any? = null

  // state label, read and written through reflection
  @JvmField
  var p: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val l = 121405342999437L
    val ss = e.J()
    val suspended = COROUTINE_SUSPENDED
    var resumed = false
    // The label is checked only when e.J() is non-null; with null, resumed stays false and the
    // first-run branch is taken.
    if (ss != null) {
      when (ReflectionLookup.resolveField(-1757225001802420003L, l).getInt(this)) {
        0 -> result.throwOnFailure()
        1 -> resumed = true
        else -> throw IllegalStateException(a)
      }
    }
    val function: Function<Any?, Any?>?
    val value: Any?
    if (resumed) {
      // After suspension the function is read from the saved field, because the locals of the
      // first run no longer exist.
      function = ReflectionLookup.resolveField(-1757390175358924121L, l).get(this) as Function<Any?, Any?>?
      result.throwOnFailure()
      value = result.getOrNull()
    }
    else {
      function = ReflectionLookup.resolveField(-1757026057485214608L, l).get(this) as Function<Any?, Any?>?
      val deferred = ReflectionLookup.resolveField(-1757052399291394677L, l).get(this) as Deferred<*>
      // The function is saved and the label set to 1 before awaiting, so a resumed call takes the
      // resumed branch and can still reach the function.
      ReflectionLookup.resolveField(-1757390175358924121L, l).set(this, function)
      ReflectionLookup.resolveField(-1757225001802420003L, l).setInt(this, 1)
      // the suspending await is called directly with this coroutine as its continuation
      val await = Deferred<*>::await as (Deferred<*>, Continuation<Any?>) -> Any?
      value = await(deferred, this)
      // When e.J() returned null, the await result is returned as it is, whether a value or
      // COROUTINE_SUSPENDED, and the function is not applied.
      if (ss == null) {
        return value
      }
      // An already completed deferred yields its value here, and the function is applied in the
      // same call without suspending.
      if (value === suspended) {
        return suspended
      }
    }
    val os = ReflectionLookup.pack(value)
    val method = ReflectionLookup.resolveMethod(-2144058879399384980L, l)
    return try {
      // The awaited value is the single argument to the resolved method called on the function.
      method.invoke(function, *os)
    }
    catch (e1: InvocationTargetException) {
      throw e1.targetException
    }
  }

  /**
   * Both constructor arguments come from fields of this instance, so each created coroutine refers
   * to the same function and deferred.
   */
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val l = 134943022237370L
    return x(ReflectionLookup.resolveField(-4419475115972150969L, l).get(this) as Function<Any?, Any?>,
             ReflectionLookup.resolveField(-4419536505382555460L, l).get(this) as Deferred<*>,
             completion) as Continuation<Unit>
  }

  fun J(scope: CoroutineScope?, continuation: Continuation<*>?, l: Long): Any? {
    val os = ReflectionLookup.pack(scope, continuation)
    val method = ReflectionLookup.resolveMethod(3991073067234021854L, l)
    val created = try {
      method.invoke(this, *os)
    }
    catch (e1: InvocationTargetException) {
      throw e1.targetException
    }
    val coroutine = created as x?
    val os1 = ReflectionLookup.pack(Unit)
    val method1 = ReflectionLookup.resolveMethod(3991271875756294942L, l)
    return try {
      method1.invoke(coroutine, *os1)
    }
    catch (e1: InvocationTargetException) {
      throw e1.targetException
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val l = 45086992473264L
    // The third packed argument is a Long derived from l by XOR and passed on to the invoked
    // method.
    val os = ReflectionLookup.pack(p1 as CoroutineScope?, p2 as Continuation<*>?, l xor 0x5689377dafc2L)
    val method = ReflectionLookup.resolveMethod(-7448401436488555403L, l)
    return try {
      method.invoke(this, *os)
    }
    catch (e1: InvocationTargetException) {
      throw e1.targetException
    }
  }

  companion object {
    private val a: String

    init {
      // per-character XOR decoding of the stored string
      val cs = "".toCharArray()
      for (i in cs.indices) {
        val mask = when (i % 7) {
          0 -> 88
          1 -> 25
          2 -> 31
          3 -> 103
          4 -> 84
          5 -> 118
          else -> 68
        }
        cs[i] = (cs[i].code xor (31 xor mask)).toChar()
      }
      // The interned result is the message thrown when the label is neither 0 nor 1.
      a = String(cs).intern()
    }
  }
}
