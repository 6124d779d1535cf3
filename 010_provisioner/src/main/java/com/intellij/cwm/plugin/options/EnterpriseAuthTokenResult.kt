package com.intellij.cwm.plugin.options

import com.jetbrains.codeWithMe.auth.AuthToken

/**
 * Enterprise's view of an auth-token request: the token, or why there is none.
 */
sealed interface EnterpriseAuthTokenResult {
  class Success(val token: AuthToken) : EnterpriseAuthTokenResult

  /**
   * Failure is sealed, so a when over it must name all five cases. Only GenericError keeps a
   * cause, and that cause may be null.
   */
  sealed class Failure(val message: String) : EnterpriseAuthTokenResult {
    class LoginRequired(message: String) : Failure(message)
    class NetworkError(message: String) : Failure(message)
    class ValidationError(message: String) : Failure(message)
    class Timeout(message: String) : Failure(message)
    class GenericError(message: String, val cause: Throwable?) : Failure(message)
  }
}
