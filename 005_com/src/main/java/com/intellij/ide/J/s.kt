/*
 * A two-argument suspend lambda that waits for PluginManagerCore.initPluginFuture and passes the
 * resulting PluginSet to a stored Consumer through a method resolved by ReflectionLookup.
 * invokeSuspend is a two-state machine. In state 0 it sets the label to 1 and awaits the deferred,
 * returning COROUTINE_SUSPENDED if the deferred has not completed. In state 1 it takes the value
 * from the resumed result. Both paths then make the same consumer call and return Unit. create
 * copies the consumer into a new instance, J builds and starts a coroutine through resolved
 * methods, and invoke forwards to a resolved method with a derived Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.intellij.ide.J

import com.jetbrains.codeWithMe.model.ReflectionLookup

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.ide.plugins.PluginSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.lang.reflect.InvocationTargetException
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class s(
  @JvmField val k: Consumer<PluginSet>,
  completion: Continuation<s>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  // state label, read and written through reflection
  @JvmField
  var J: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val l = 116133661046834L
    val ss = e.J()
    val suspended = COROUTINE_SUSPENDED
    // A null from e.J() makes the lambda return itself before any state is read.
    if (ss == null) {
      return this
    }
    val value: Any?
    when (ReflectionLookup.resolveField(-276301252373863541L, l).getInt(this)) {
      0 -> {
        result.throwOnFailure()
        val initPluginFuture = PluginManagerCore.initPluginFuture
        // The label is set to 1 before awaiting, so a resumption after suspension enters the
        // second branch instead of awaiting again.
        ReflectionLookup.resolveField(-276301252373863541L, l).setInt(this, 1)
        // the suspending await is called directly with this coroutine as its continuation
        val await = Deferred<*>::await as (Deferred<*>, Continuation<Any?>) -> Any?
        value = await(initPluginFuture, this)
        // If the deferred is already complete, await returns its value directly and execution goes
        // straight on to the consumer call without suspending.
        if (value === suspended) {
          return suspended
        }
      }
      1 -> {
        result.throwOnFailure()
        // On resumption the awaited PluginSet arrives as the result; a failed result has already
        // thrown on the line above.
        value = result.getOrNull()
      }
      else -> throw IllegalStateException(a)
    }
    // A null value casts to a null PluginSet and is still passed to the consumer.
    val set = value as PluginSet?
    val consumer = ReflectionLookup.resolveField(-276398233183984106L, l).get(this)
    val os = ReflectionLookup.pack(set)
    val method = ReflectionLookup.resolveMethod(-484634055761702539L, l)
    try {
      method.invoke(consumer, *os)
    }
    catch (e1: InvocationTargetException) {
      throw e1.targetException
    }
    // Unit is returned whether the path went through suspension or completed at once.
    return Unit
  }

  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return s(ReflectionLookup.resolveField(2838506533103680856L, 7134231929724L).get(this) as Consumer<PluginSet>,
             completion as Continuation<s>) as Continuation<Unit>
  }

  fun J(scope: CoroutineScope?, l: Long, continuation: Continuation<*>?): Any? {
    val os = ReflectionLookup.pack(scope, continuation)
    val method = ReflectionLookup.resolveMethod(-1783838229115452710L, l)
    val created = try {
      method.invoke(this, *os)
    }
    catch (e1: InvocationTargetException) {
      throw e1.targetException
    }
    val coroutine = created as s?
    val os1 = ReflectionLookup.pack(Unit)
    val method1 = ReflectionLookup.resolveMethod(-1783764214371420690L, l)
    return try {
      method1.invoke(coroutine, *os1)
    }
    catch (e1: InvocationTargetException) {
      throw e1.targetException
    }
  }

  override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
    val l = 26607994332417L
    // Unlike in r and x, the derived Long sits between the scope and the continuation in the
    // packed arguments.
    val os = ReflectionLookup.pack(p1, l xor 0x2a7e96cb0627L, p2)
    val method = ReflectionLookup.resolveMethod(-2226988860507401186L, l)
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
          0 -> 74
          1 -> 33
          2 -> 118
          3 -> 67
          4 -> 49
          5 -> 99
          else -> 125
        }
        cs[i] = (cs[i].code xor (106 xor mask)).toChar()
      }
      // The interned result is the message thrown when the label is neither 0 nor 1.
      a = String(cs).intern()
    }
  }
}
