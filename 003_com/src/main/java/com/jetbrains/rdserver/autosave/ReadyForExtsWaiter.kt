/*
 * Suspend block that returns the result of nextTrueValue on the solution lifecycle's
 * readyForExtsRegistration property. The property is read from the solution again on every
 * invocation.
 */
package com.jetbrains.rdserver.autosave

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.threading.coroutines.nextTrueValue

import kotlinx.coroutines.CoroutineScope

internal class ReadyForExtsWaiter(private val solution: Solution) : suspend (CoroutineScope) -> Boolean {
  override suspend fun invoke(scope: CoroutineScope): Boolean {
    val readyForExtsRegistration = solution.solutionLifecycle.readyForExtsRegistration
    return readyForExtsRegistration.nextTrueValue()
  }
}
