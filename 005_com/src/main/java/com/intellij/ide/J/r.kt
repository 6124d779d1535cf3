/*
 * A two-argument suspend lambda that holds a Supplier and, when run, calls a method resolved
 * through ReflectionLookup on a field value of this instance, returning whatever that call
 * returns. invoke packs the scope and continuation with a derived Long and calls a resolved method
 * on this. J creates a new coroutine through one resolved method, then runs a second resolved
 * method on it with Unit. Fields and methods are reached by numeric keys, and every reflective
 * method call rethrows the target exception in place of InvocationTargetException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.intellij.ide.J

import com.jetbrains.codeWithMe.model.ReflectionLookup

import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.InvocationTargetException
import java.util.function.Supplier
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class r(
  @JvmField val k: Supplier<*>,
  completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  // state label, read and written through reflection
  @JvmField
  var J: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val l = 42113332791873L
    val ss = e.J()
    // When e.J() returns null, the lambda returns itself without reading its state or result.
    if (ss == null) {
      return this
    }
    // The int field read here must be 0; any other value throws with the companion's message.
    if (ReflectionLookup.resolveField(-3581847530532301009L, l).getInt(this) != 0) {
      throw IllegalStateException(a)
    }
    result.throwOnFailure()
    val supplier = ReflectionLookup.resolveField(-3581829212096704547L, l).get(this)
    val os = ReflectionLookup.packEmpty()
    val method = ReflectionLookup.resolveMethod(-3764714489694302969L, l)
    return try {
      method.invoke(supplier, *os)
    }
    catch (e1: InvocationTargetException) {
      // Unwrapping means the caller sees the exception thrown by the invoked method, not the
      // reflective wrapper.
      throw e1.targetException
    }
  }

  /**
   * Copies the stored field value into a new r bound to the given completion; the value argument
   * is ignored.
   */
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    r(ReflectionLookup.resolveField(4349285408200408524L, 47327695157328L).get(this) as Supplier<*>, completion) as Continuation<Unit>

  fun J(scope: CoroutineScope?, continuation: Continuation<*>?, l: Long): Any? {
    val os = ReflectionLookup.pack(scope, continuation)
    val method = ReflectionLookup.resolveMethod(1815335947665498823L, l)
    val created = try {
      method.invoke(this, *os)
    }
    catch (e1: InvocationTargetException) {
      throw e1.targetException
    }
    val coroutine = created as r?
    val os1 = ReflectionLookup.pack(Unit)
    val method1 = ReflectionLookup.resolveMethod(1815256089058166142L, l)
    return try {
      method1.invoke(coroutine, *os1)
    }
    catch (e1: InvocationTargetException) {
      throw e1.targetException
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val l = 117608057913297L
    // The third packed argument is a Long derived from l by XOR and handed on to the invoked
    // method.
    val os = ReflectionLookup.pack(p1 as CoroutineScope?, p2 as Continuation<*>?, l xor 0x1cce64c3a2ecL)
    val method = ReflectionLookup.resolveMethod(-4909516685307582655L, l)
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
          0 -> 71
          1 -> 118
          2 -> 72
          3 -> 44
          4 -> 117
          5 -> 37
          else -> 111
        }
        cs[i] = (cs[i].code xor (27 xor mask)).toChar()
      }
      // The interned result is the message of the IllegalStateException that invokeSuspend throws.
      a = String(cs).intern()
    }
  }
}
