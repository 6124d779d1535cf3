/*
 * Keeps a V and a LifetimeDefinition; run suspends on the V's J call with that definition and
 * returns its A.
 */
package com.jetbrains.rdserver.autosave

import com.intellij.platform.split.connection.J.J.J.A
import com.intellij.platform.split.connection.J.J.J.V
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

private class LifetimeConnectRoutine(private val connectionRunner: V, private val definition: LifetimeDefinition) {
  suspend fun run(): A = connectionRunner.J(definition)
}
