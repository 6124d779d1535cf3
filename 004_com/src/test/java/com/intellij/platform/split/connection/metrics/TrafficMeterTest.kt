/*
 * Checks that TrafficMeter adds up counted bytes and that updateRates turns the bytes counted
 * since the last update into bytes per second.
 */
package com.intellij.platform.split.connection.metrics

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TrafficMeterTest {
  @Test
  fun `counted bytes give the totals and the rates in bytes per second`() {
    val start = System.nanoTime()
    val meter = TrafficMeter()
    meter.addReadBytes(1000)
    meter.addReadBytes(500)
    meter.addWriteBytes(300)
    Thread.sleep(100)
    meter.updateRates()
    val elapsedMs = (System.nanoTime() - start) / 1_000_000

    assertEquals(1500, meter.readBytes)
    assertEquals(300, meter.writeBytes)
    // The rate must lie between bytes over the whole measured time and bytes over the 100 ms
    // sleep. For example, 1500 bytes gives at most 1500 × 1000 / 100 = 15000 B/s.
    assertTrue(meter.readRate in 1500L * 1000 / elapsedMs..1500L * 1000 / 100, "read rate ${meter.readRate}")
    assertTrue(meter.writeRate in 300L * 1000 / elapsedMs..300L * 1000 / 100, "write rate ${meter.writeRate}")
  }

  @Test
  fun `a rate counts only the bytes since the previous update, and empty writes are not counted`() {
    val meter = TrafficMeter()
    meter.addReadBytes(4000)
    meter.addWriteBytes(4000)
    meter.updateRates()

    meter.addWriteBytes(0)
    // A zero or negative count is ignored, so writeBytes stays at 4000.
    meter.addWriteBytes(-100)
    Thread.sleep(5)
    meter.updateRates()

    // Nothing was read or written since the previous update, so both rates drop to 0 even though
    // the totals remain.
    assertEquals(0, meter.readRate)
    assertEquals(0, meter.writeRate)
    assertEquals(4000, meter.writeBytes)
  }
}
