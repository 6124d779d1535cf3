/*
 * Tests the enterprise token endpoint two ways: through the service registered with the
 * application, whose first token result is a login-required failure, and by feeding the mapping
 * closure a fixed flow holding one of each provisioner result. The second test checks that order,
 * case, message and cause survive the mapping and that a mapped token still yields its subject.
 */
package com.intellij.cwm.plugin.provisioner

import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import com.intellij.openapi.application.ApplicationManager
import com.intellij.platform.ide.provisioner.endpoint.AuthTokenResult
import com.jetbrains.codeWithMe.auth.AuthToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import java.util.Base64

class EnterpriseServiceEndpointImplTest {
  @Test
  fun `the registered endpoint passes on the provisioner's refusal`() = runBlocking<Unit> {
    // The !! fails the test at once if no service of this class is registered.
    val endpoint = ApplicationManager.getApplication().getService(EnterpriseServiceEndpointImpl::class.java)!!
    val result = endpoint.authTokenFlow.first()
    assertInstanceOf(EnterpriseAuthTokenResult.Failure.LoginRequired::class.java, result)
  }

  @Test
  fun `each provisioner result maps to its own enterprise case, keeping token (with its subject), message and cause`() = runBlocking {
    val cause = IllegalStateException()
    // A three-part token whose middle part is the Base64url payload with sub alice; subject reads
    // only that part, never the first or last.
    val jwt = "h." + Base64.getUrlEncoder().withoutPadding().encodeToString("""{"iss":"x","sub":"alice"}""".toByteArray()) + ".s"
    val upstream = flowOf(
      AuthTokenResult.Success(jwt),
      AuthTokenResult.Failure.LoginRequired("a"),
      AuthTokenResult.Failure.NetworkError("b"),
      AuthTokenResult.Failure.ValidationError("c"),
      AuthTokenResult.Failure.Timeout("d"),
      AuthTokenResult.Failure.GenericError("e", cause),
    )
    val results = EnterpriseServiceEndpointImplSpecialInlinedMapClosure(upstream).toList()

    val token = (results[0] as EnterpriseAuthTokenResult.Success).token
    assertEquals(jwt, token.token)
    assertEquals("alice", token.subject)
    // "t" has no dot, so split gives one part, indexing [1] throws inside runCatching, and the
    // subject is null.
    assertNull(AuthToken("t").subject)
    val failures = results.drop(1).map { it as EnterpriseAuthTokenResult.Failure }
    assertEquals(listOf(EnterpriseAuthTokenResult.Failure.LoginRequired::class, EnterpriseAuthTokenResult.Failure.NetworkError::class,
                        EnterpriseAuthTokenResult.Failure.ValidationError::class, EnterpriseAuthTokenResult.Failure.Timeout::class,
                        EnterpriseAuthTokenResult.Failure.GenericError::class), failures.map { it::class })
    assertEquals(listOf("a", "b", "c", "d", "e"), failures.map { it.message })
    // The cause must be the very same exception object, not merely an equal one.
    assertSame(cause, (failures[4] as EnterpriseAuthTokenResult.Failure.GenericError).cause)
  }
}
