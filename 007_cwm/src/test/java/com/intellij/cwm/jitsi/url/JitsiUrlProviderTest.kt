/*
 * Checks that the registered JitsiUrlProvider reads the thin client's settings on each call: no
 * URL before one is set, and the new one right after.
 */
package com.intellij.cwm.jitsi.url

import com.intellij.cwm.frontend.telephony.JitsiUrlProvider
import com.jetbrains.thinclient.settings.ThinClientSettings
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class JitsiUrlProviderTest {
  @Test
  fun `the registered provider gives the call server URL of the thin client's settings as it is now`() {
    val provider = JitsiUrlProvider.getInstance()
    // Assumes no URL has been set earlier in the run.
    assertNull(provider.getJitsiUrl())
    ThinClientSettings.Holder.getInstance().setJitsiUrl("https://calls.example.test")
    assertEquals("https://calls.example.test", provider.getJitsiUrl())
  }
}
