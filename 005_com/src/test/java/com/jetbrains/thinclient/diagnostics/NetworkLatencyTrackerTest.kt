/*
 * Checks how NetworkLatencyTracker ages reported latencies when the registry sets the degrade
 * limit to 100 ms. After each test the connection lifetime is terminated and the limit is set back
 * to 10000 ms.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class NetworkLatencyTrackerTest {
  private val connection = LifetimeDefinition()

  @AfterEach
  fun tearDown() {
    connection.terminate()
    Registry.set("thin.client.network.latency.degrade.ms", "10000")
  }

  @Test
  fun `a latency goes stale unless a newer one comes in time, and a negative one means no connection`() = runBlocking {
    Registry.set("thin.client.network.latency.degrade.ms", "100")
    val tracker = NetworkLatencyTracker(connection)
    tracker.reportNetworkLatency(20)
    delay(50)
    tracker.reportNetworkLatency(30)
    // About 120 ms in, 30 was reported 70 ms ago, which is under the 100 ms limit, so the state is
    // still Connected(30).
    delay(70)
    assertEquals(ThinClientNetworkLatency.Connected(30), tracker.networkLatency.value)
    // After 200 ms more with no report, the last value 30 is kept but is marked
    // NoValueFromGateway.
    delay(200)
    assertEquals(ThinClientNetworkLatency.NoValueFromGateway(30), tracker.networkLatency.value)
    // A negative latency moves the state to NoConnectionToHost rather than to a stale value.
    tracker.reportNetworkLatency(-1)
    delay(200)
    assertEquals(ThinClientNetworkLatency.NoConnectionToHost, tracker.networkLatency.value)
  }
}
