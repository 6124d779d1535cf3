/*
 * Checks that a SessionStarter, invoked with the test's scope, returns the very object its session
 * stub gives for the starter's lifetime.
 */
package com.intellij.cwm.auth.logging

import com.intellij.platform.split.connection.J.J.J.A
import com.intellij.platform.split.connection.J.J.J.V
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class SessionStarterTest {
  @Test
  fun `the starter starts the connection session for its lifetime`() = runBlocking {
    val sessionLifetime = LifetimeDefinition()
    val started = object : A {}
    val session = object : V {
      // Any other lifetime makes the stub throw, so a pass also shows which lifetime was handed
      // on.
      override suspend fun J(lifetime: LifetimeDefinition): A = if (lifetime === sessionLifetime) started else error("started for another lifetime")
    }
    assertSame(started, SessionStarter(session, sessionLifetime)(this))
  }
}
