/*
 * Checks which delegate the account info service uses for a session, as produced by
 * BackendJbaInfoServiceImplDelegateStateClosure. With no session, it is
 * NoControllerServiceImplDelegate, which answers license requests with LoginRequired. With a
 * controller session, it forwards getAvailableLicenses over that session's protocol and returns
 * the client's answer unchanged.
 */
package com.jetbrains.rdserver.jba

import com.intellij.codeWithMe.ClientId
import com.intellij.ui.JBAccountInfoService.LicenseListResult
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class JbaInfoRelayTest {
  /**
   * Runs BackendJbaInfoServiceImplDelegateStateClosure for the session inside a flow; single()
   * fails unless exactly one delegate is emitted.
   */
  private fun delegateFor(session: RemoteAppSessionImpl?): BackendJbaInfoServiceDelegate = runBlocking {
    flow { BackendJbaInfoServiceImplDelegateStateClosure()(this, session) }.toList().single()
  }

  @Test
  fun `with no controlling client the account answers login required`() {
    val delegate = delegateFor(null)
    assertSame(NoControllerServiceImplDelegate, delegate)
    assertSame(LicenseListResult.LoginRequired, runBlocking { delegate.getAvailableLicenses("IDE") })
  }

  @Test
  fun `with a controlling client the calls are relayed to it`() {
    val protocol = Protocol()
    val asked = mutableListOf<String>()
    // The client's handler is set on the protocol: it records the product code and answers
    // RequestFailed("offline").
    protocol.jbaInfoModel.getAvailableLicenses.set { asked += it.productCode; LicenseListResult.RequestFailed("offline") }
    // isController = true makes this session the controlling client.
    val result = runBlocking { delegateFor(RemoteAppSessionImpl(ClientId("controller"), protocol, isController = true)).getAvailableLicenses("IDE") }
    assertEquals(listOf("IDE"), asked)
    // The cast fails if any other result type came back; the error message must pass through
    // unchanged.
    assertEquals("offline", (result as LicenseListResult.RequestFailed).errorMessage)
  }
}
