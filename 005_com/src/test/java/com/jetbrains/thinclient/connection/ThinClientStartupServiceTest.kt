package com.jetbrains.thinclient.connection

import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientStartupServiceTest {
  @Test
  fun `marking the start ready completes the registered service's ready signal`() {
    ThinClientStartupService.markReady()
    assertTrue(ThinClientStartupService.getInstance().ready.isCompleted)
  }
}
