/*
 * Tests the connection progress dialog. The registered provider must create it only outside
 * unattended mode, and a PIN sent by the host must become the dialog's fingerprint.
 */
package com.intellij.cwm.frontend.ui

import com.intellij.openapi.components.service
import com.jetbrains.thinclient.comms.ConnectionProgressWindowProvider
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ConnectionProgressWindowTest {
  @Test
  fun `the registered provider gives the progress dialog, and none in unattended mode`(): Unit = runBlocking {
    val provider = service<ConnectionProgressWindowProvider>()
    // Passing true means unattended mode, which gives no window.
    assertNull(provider.createConnectionProgressWindow(true, this))
    val window = provider.createConnectionProgressWindow(false, this) as CWMConnectionProgressDialog
    window.show()
    assertEquals(true, window.isShown)
  }

  @Test
  fun `the PIN the host sends is shown as its fingerprint`() {
    lateinit var dialog: CWMConnectionProgressDialog
    runBlocking {
      dialog = CWMConnectionProgressDialog(this)
      // Each PIN byte appears as a signed decimal, and single spaces separate them, so the byte -3
      // shows as "-3".
      dialog.getPinHandler().handlePin(byteArrayOf(12, -3, 7))
    }
    assertEquals("12 -3 7", dialog.fingerprint)
  }
}
