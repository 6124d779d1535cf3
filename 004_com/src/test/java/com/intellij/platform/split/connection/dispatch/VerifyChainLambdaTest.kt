/*
 * Checks that VerifyChainLambda passes the chain to the context's verifier, returns its result
 * with a job that resolves the connection mode, and cancels that job when the verifier throws.
 */
package com.intellij.platform.split.connection.dispatch

import com.intellij.platform.split.connection.observable.ChainResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

class VerifyChainLambdaTest {
  @Test
  fun `the verifier's result is returned with the connection-mode job, which resolves the mode`() = runBlocking {
    var verified: List<X509Certificate>? = null
    val context = ClientContext(tlsRequested = true) { _, chain -> verified = chain; ChainResult.Trusted }

    val (result, modeJob) = VerifyChainLambda(context, emptyList())(this)

    assertSame(ChainResult.Trusted, result)
    assertEquals(emptyList<X509Certificate>(), verified)
    // With TLS requested the job resolves to TlsMode.
    assertSame(TlsMode, modeJob.await())
  }

  @Test
  fun `a failing verifier fails the check and still cancels the connection-mode job`() = runBlocking {
    var modeJob: Job? = null
    val context = ClientContext(tlsRequested = false) { _, _ ->
      modeJob = coroutineContext.job.children.single()
      throw CertificateException("untrusted")
    }

    val failure = runCatching { VerifyChainLambda(context, emptyList())(this) }.exceptionOrNull()

    assertTrue(failure is CertificateException)
    assertTrue(modeJob!!.isCancelled)
  }
}
