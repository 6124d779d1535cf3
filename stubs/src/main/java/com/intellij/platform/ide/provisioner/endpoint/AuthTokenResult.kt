// Stand-in for the host platform: the result of the IDE provisioner's auth-token request.
package com.intellij.platform.ide.provisioner.endpoint

sealed interface AuthTokenResult {
  class Success(val token: String) : AuthTokenResult

  sealed class Failure(val message: String) : AuthTokenResult {
    class LoginRequired(message: String) : Failure(message)
    class NetworkError(message: String) : Failure(message)
    class ValidationError(message: String) : Failure(message)
    class Timeout(message: String) : Failure(message)
    class GenericError(message: String, val cause: Throwable?) : Failure(message)
  }
}
