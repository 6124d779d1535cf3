/*
 * Checks the mapping from ping milliseconds to metric status at its boundary values.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PingStatusTest {
  @Test
  fun `a ping maps to the metric status of its threshold, and no answer is a danger`() {
    // 199 gives NORMAL and 200 gives WARNING, so the warning range starts at 200; 500 and the
    // no-answer value -1 both give DANGER.
    assertEquals(listOf(MetricsStatus.NORMAL, MetricsStatus.WARNING, MetricsStatus.DANGER, MetricsStatus.DANGER),
                 listOf(199, 200, 500, -1).map { PingStatus.of(it).toMetricStatus() })
  }
}
