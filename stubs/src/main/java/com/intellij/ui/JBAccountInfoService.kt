// Stand-in for the host platform: the vendor account service; not rebuilt (no account here: not logged in, no licence).
package com.intellij.ui

interface JBAccountInfoService {
  class JBAData(id: String, loginName: String?, email: String?)

  class JbaServiceConfiguration(accountUrl: String?)

  enum class LoginMode { AUTO, BROWSER }

  sealed class LoginResult {
    class LoginSuccessful(val jbaUser: JBAData) : LoginResult()
    class LoginFailed(errorMessage: String) : LoginResult()
  }

  sealed class LicenseListResult {
    class LicenseList(val licenses: List<String>) : LicenseListResult()
    object LoginRequired : LicenseListResult()
    class RequestFailed(val errorMessage: String) : LicenseListResult()
  }

  sealed class AgreementAcceptanceResult {
    object Success : AgreementAcceptanceResult()
    object LoginRequired : AgreementAcceptanceResult()
  }
}
