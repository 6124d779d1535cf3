/*
 * Answers at once with fixed results, whatever the arguments: no user data, a failed login, and
 * login-required for both licence calls.
 */
package com.jetbrains.rdserver.jba

import com.intellij.ui.JBAccountInfoService

/** With no controlling client there is no account: not logged in, no licence. */
internal object NoControllerServiceImplDelegate : BackendJbaInfoServiceDelegate {
  override val userData: JBAccountInfoService.JBAData? get() = null

  /**
   * The mode and provider id are ignored; the failure message is always the same.
   */
  override suspend fun performLogin(loginMode: JBAccountInfoService.LoginMode, authProviderId: String?): JBAccountInfoService.LoginResult =
    JBAccountInfoService.LoginResult.LoginFailed("no controlling client is connected")

  override suspend fun getAvailableLicenses(productCode: String): JBAccountInfoService.LicenseListResult =
    JBAccountInfoService.LicenseListResult.LoginRequired

  override suspend fun issueTrialLicense(productCode: String, consentOptions: List<String>): JBAccountInfoService.LicenseListResult =
    JBAccountInfoService.LicenseListResult.LoginRequired
}
