/*
 * Adapts a collector of EnterpriseAuthTokenResult so that it can receive AuthTokenResult values.
 * Each incoming value is converted case by case and passed straight on to the wrapped downstream
 * collector, so there is one emission out for each emission in.
 */
package com.intellij.cwm.plugin.provisioner

import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import com.intellij.platform.ide.provisioner.endpoint.AuthTokenResult
import kotlinx.coroutines.flow.FlowCollector

class EnterpriseAuthTokenCollector(
  private val downstream: FlowCollector<EnterpriseAuthTokenResult>,
) : FlowCollector<AuthTokenResult> {

  override suspend fun emit(value: AuthTokenResult) {
    // The when has no else branch, so these six cases must cover every AuthTokenResult; failure
    // messages carry over unchanged.
    val result = when (value) {
      is AuthTokenResult.Success -> {
        EnterpriseAuthTokenResult.Success(value.token.toCwmAuthToken())
      }
      is AuthTokenResult.Failure.LoginRequired -> {
        EnterpriseAuthTokenResult.Failure.LoginRequired(value.message)
      }
      is AuthTokenResult.Failure.NetworkError -> {
        EnterpriseAuthTokenResult.Failure.NetworkError(value.message)
      }
      is AuthTokenResult.Failure.ValidationError -> {
        EnterpriseAuthTokenResult.Failure.ValidationError(value.message)
      }
      is AuthTokenResult.Failure.Timeout -> {
        EnterpriseAuthTokenResult.Failure.Timeout(value.message)
      }
      is AuthTokenResult.Failure.GenericError -> {
        // GenericError is the only failure that also keeps its cause.
        EnterpriseAuthTokenResult.Failure.GenericError(value.message, value.cause)
      }
    }
    downstream.emit(result)
  }
}
