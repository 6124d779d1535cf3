/*
 * Checks that the listener ConnectionProgressFactory makes for a progress dialog passes both
 * endpoints on as user infos. The host's endpoint has no user name, so it is shown by its address.
 */
package com.intellij.cwm.connection.impl

import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.cwm.userinfo.UserInfo
import com.jetbrains.codeWithMe.protocol.ConnectionEndpoint
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ProgressListenerTest {
  @Test
  fun `the endpoints of a connection are shown in its progress dialog`() {
    lateinit var dialog: CWMConnectionProgressDialog
    runBlocking {
      dialog = CWMConnectionProgressDialog(this)
      ConnectionProgressFactory.createListener(dialog)
        .onEndpoints(ConnectionEndpoint("guest", "guest.test:5991"), ConnectionEndpoint(null, "host.test:5990"))
    }
    // Asserted after runBlocking returns, by which time any work launched in its scope has
    // finished.
    assertEquals(UserInfo("guest", "guest.test:5991"), dialog.localUser)
    assertEquals(UserInfo("host.test:5990", "host.test:5990"), dialog.remoteUser)
  }
}
