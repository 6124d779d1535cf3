package com.jetbrains.thinclient.session

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.ClientIds
import com.jetbrains.thinclient.connection2.StateReporter
import com.jetbrains.thinclient.session.messages.DisconnectTerminationAction
import com.jetbrains.thinclient.session.messages.SignalTerminationProvider
import com.jetbrains.thinclient.session.messages.TerminationActionProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test

/**
 * Checks that the registered SignalTerminationProvider turns a disconnect signal into a
 * DisconnectTerminationAction. It also checks that running that action after termination moves the
 * state reporter to Terminated with the client-disconnected task id.
 */
class TerminationActionProvidersTest {
  @Test
  fun `a disconnect gives the disconnect action, which reports the client as terminated`() = runBlocking {
    val provider = TerminationActionProvider.extensionPoint.extensionList.filterIsInstance<SignalTerminationProvider>().single()
    val action = async { provider.getTerminationActionSuspending() }
    // The signal is fired every 10 ms until the action completes, so a fire made before the async
    // provider listens does not stall the test.
    while (!action.isCompleted) {
      ConnectionEvents.instance.model().disconnectSignal().fire(Unit)
      delay(10)
    }
    // assertInstanceOf both checks the type and returns the value cast to it, ready for the call
    // below.
    val disconnect = assertInstanceOf(DisconnectTerminationAction::class.java, action.await())
    disconnect.runAfterTermination()
    assertEquals(ConnectionStateKind.Terminated(ClientIds.CLIENT_DISCONNECTED.taskId, null), StateReporter.instance.state.value)
  }
}
