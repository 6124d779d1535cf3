/*
 * Runs a coroutine block indirectly by invoking a reflectively resolved method on a target,
 * passing a CoroutineLauncher built from scope, context and block.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.J.D.R
import com.jetbrains.codeWithMe.model.ReflectionLookup
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class ReflectiveMethodCoroutine(
  private val target: R,
  private val context: CoroutineContext,
  private val block: suspend CoroutineScope.() -> Unit,
) {
  suspend fun run(scope: CoroutineScope) {
    val methodPtr = 2026650638868L
    // argsPtr depends on methodPtr, so changing either alters how arguments are packed.
    val argsPtr = methodPtr xor 0x7033dd01a266L
    // the target method is resolved and invoked reflectively
    val args = ReflectionLookup.pack(CoroutineLauncher(scope, context, block), argsPtr)
    val method = ReflectionLookup.resolveMethod(-6942033488792648158L, methodPtr)
    try {
      method.invoke(target, *args)
    }
    catch (e: InvocationTargetException) {
      // Unwraps the reflection wrapper so callers receive the invoked method's own exception.
      throw e.targetException
    }
  }
}
