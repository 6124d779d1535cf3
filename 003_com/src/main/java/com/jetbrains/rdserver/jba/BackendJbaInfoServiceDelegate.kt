/*
 * Declares what the host asks about a client's account: its user data, a login, the licences for a
 * product code, and a trial licence.
 */
package com.jetbrains.rdserver.jba

import com.intellij.ui.JBAccountInfoService

/** Answers the host's vendor-account calls for the current controlling client. */
interface BackendJbaInfoServiceDelegate {
  val userData: JBAccountInfoService.JBAData?

  suspend fun performLogin(loginMode: JBAccountInfoService.LoginMode, authProviderId: String?): JBAccountInfoService.LoginResult

  suspend fun getAvailableLicenses(productCode: String): JBAccountInfoService.LicenseListResult

  suspend fun issueTrialLicense(productCode: String, consentOptions: List<String>): JBAccountInfoService.LicenseListResult
}
