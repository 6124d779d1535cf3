/*
 * Exposes JetBrains Account data and operations to backend code of one client session by
 * forwarding them over the session's protocol model. Account state arrives as a single reactive
 * property, mapped into separate views for user data and the ID token. Each suspend method wraps
 * its arguments in a model parameter object, starts the remote call, suspends until the reply and
 * converts it back to the JBAccountInfoService type.
 */
package com.jetbrains.rdserver.jba

import com.intellij.ide.gdpr.Version
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.ui.JBAccountInfoService
import com.intellij.ui.JBAccountInfoService.AgreementAcceptanceResult
import com.intellij.ui.JBAccountInfoService.JbaServiceConfiguration
import com.intellij.ui.JBAccountInfoService.LicenseListResult
import com.intellij.ui.JBAccountInfoService.LoginMode
import com.intellij.ui.JBAccountInfoService.LoginResult
import com.jetbrains.rd.ide.model.GetLicensesParams
import com.jetbrains.rd.ide.model.IssueTrialLicenseParams
import com.jetbrains.rd.ide.model.JbaInfoModel
import com.jetbrains.rd.ide.model.LoginParams
import com.jetbrains.rd.ide.model.RecordAgreementAcceptanceParams
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rd.platform.codeWithMe.jba.fromModel
import com.jetbrains.rd.platform.codeWithMe.jba.toModel
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.map
import com.jetbrains.rdserver.core.protocol

class BackendJbaInfoModelHost(private val session: ClientAppSession) {
  companion object {
    /**
     * There is one instance per session, taken from the session's service container.
     */
    fun getInstance(session: ClientAppSession): BackendJbaInfoModelHost = session.service()
  }

  /**
   * This view is built once, at construction, against the model the session protocol held then; it
   * is null when there is no auth data or it carries no user.
   */
  val userData: IPropertyView<JBAccountInfoService.JBAData?> =
    jbaInfoModel.jbaAuthData.map { it?.jbaUser?.fromModel() }

  /**
   * Null whenever auth data is absent, so callers must handle a missing token.
   */
  val idToken: IPropertyView<String?> =
    jbaInfoModel.jbaAuthData.map { it?.idToken }

  /**
   * Convenience getter for the JBA info model of the session's protocol.
   */
  private val jbaInfoModel: JbaInfoModel
    get() = session.protocol.jbaInfoModel

  suspend fun getServiceConfiguration(): JbaServiceConfiguration {
    return jbaInfoModel.getServiceConfiguration.startSuspending(Unit).fromModel()
  }

  suspend fun performLogin(loginMode: LoginMode, authProviderId: String?): LoginResult {
    return jbaInfoModel.performLogin.startSuspending(LoginParams(loginMode.toModel(), authProviderId)).fromModel()
  }

  suspend fun getAvailableLicenses(productCode: String): LicenseListResult {
    return jbaInfoModel.getAvailableLicenses.startSuspending(GetLicensesParams(productCode)).fromModel()
  }

  suspend fun issueTrialLicense(productCode: String, consentOptions: List<String>): LicenseListResult {
    // The model constructor takes consent options before the product code, the reverse of this
    // method's parameter order.
    return jbaInfoModel.issueTrialLicense.startSuspending(IssueTrialLicenseParams(consentOptions, productCode)).fromModel()
  }

  suspend fun dryRunIssueTrialLicense(productCode: String): LicenseListResult {
    // The dry run reuses GetLicensesParams, so it sends only the product code and no consent
    // options.
    return jbaInfoModel.issueTrialLicenseDryRun.startSuspending(GetLicensesParams(productCode)).fromModel()
  }

  /**
   * The accepted version crosses the protocol as its toString text.
   */
  suspend fun recordAgreementAcceptance(productCode: String, documentName: String, acceptedVersion: Version): AgreementAcceptanceResult {
    return jbaInfoModel.recordAgreementAcceptance.startSuspending(
      RecordAgreementAcceptanceParams(productCode, documentName, acceptedVersion.toString()),
    ).fromModel()
  }
}
