/*
 * Drives a TerminationFlowCollector with host termination reasons and records the actions it hands
 * on. Without a guest session, a free-session expiry leads to an action that, once run, makes
 * ExitService record the free-session-ended code and request the application to exit. With a
 * session running, only the first of two reasons is handed on.
 */
package com.intellij.cwm.connection

import com.intellij.cwm.connection.impl.GuestSessionHolder
import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.ConnectionExitCode
import com.jetbrains.thinclient.exit.service.ExitService
import com.jetbrains.thinclient.session.messages.TerminationAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GuestTerminationTest {
  private val handlers = mutableListOf<TerminationAction>()
  private val collector = TerminationFlowCollector<GuestTerminationReasonsData>(FlowCollector { handlers.add(it as TerminationAction) })

  /**
   * TlsRelayConnector.sessionTag is static, so it is cleared after each test to keep the tests
   * independent.
   */
  @AfterEach
  fun clearSessionTag() {
    TlsRelayConnector.sessionTag = null
  }

  @Test
  fun `when the free session expires the client exits with the free-session-ended code`(): Unit = runBlocking {
    collector.emit(GuestTerminationReasonsData(GuestTerminationReason.FREE_SESSION_EXPIRED, null))
    handlers.single().runAfterTermination()
    assertEquals(ConnectionExitCode.FREE_SESSION_ENDED.toExitCode(), ExitService.instance.exitCode)
    assertTrue(ApplicationManager.getApplication().isExitRequested)
  }

  @Test
  fun `once a termination reached a running guest session, later ones are not handed on`(): Unit = runBlocking {
    val session = LifetimeDefinition()
    GuestSessionHolder(session)
    collector.emit(GuestTerminationReasonsData(GuestTerminationReason.KICK, null))
    collector.emit(GuestTerminationReasonsData(GuestTerminationReason.HOST_EXIT, "bye"))
    assertEquals(1, handlers.size)
    // Ending the lifetime clears GuestSessionHolder's current session, so later tests start with
    // none.
    session.terminate()
  }
}
