/*
 * Each member forwards straight to the model host with its arguments unchanged; userData reads the
 * model host's current value on every access, so nothing is cached here.
 */
package com.jetbrains.rdserver.jba

import com.intellij.ui.JBAccountInfoService
import kotlinx.coroutines.CoroutineScope

/** Relays the calls to the controlling client through its model host. */
internal class BackendJbaInfoServiceDelegateImpl(private val scope: CoroutineScope, private val modelHost: BackendJbaInfoModelHost) :
  BackendJbaInfoServiceDelegate {
  override val userData: JBAccountInfoService.JBAData? get() = modelHost.userData.value

  /**
   * Suspends for as long as the model host's call does.
   */
  override suspend fun performLogin(loginMode: JBAccountInfoService.LoginMode, authProviderId: String?): JBAccountInfoService.LoginResult =
    modelHost.performLogin(loginMode, authProviderId)

  override suspend fun getAvailableLicenses(productCode: String): JBAccountInfoService.LicenseListResult =
    modelHost.getAvailableLicenses(productCode)

  override suspend fun issueTrialLicense(productCode: String, consentOptions: List<String>): JBAccountInfoService.LicenseListResult =
    modelHost.issueTrialLicense(productCode, consentOptions)
}
