// Stand-in for the rd protocol models: the vendor account as the controlling client relays it (its answers are the service's own types).
package com.jetbrains.rd.ide.model

import com.intellij.ui.JBAccountInfoService
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.getOrCreateExtension
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

class JbaInfoModel {
  class JbaAuthData(val jbaUser: JBAccountInfoService.JBAData?, val idToken: String?)

  val jbaAuthData: Property<JbaAuthData?> = Property(null)
  val getServiceConfiguration: RdCall<Unit, JBAccountInfoService.JbaServiceConfiguration> = RdCall()
  val performLogin: RdCall<LoginParams, JBAccountInfoService.LoginResult> = RdCall()
  val getAvailableLicenses: RdCall<GetLicensesParams, JBAccountInfoService.LicenseListResult> = RdCall()
  val issueTrialLicense: RdCall<IssueTrialLicenseParams, JBAccountInfoService.LicenseListResult> = RdCall()
  val issueTrialLicenseDryRun: RdCall<GetLicensesParams, JBAccountInfoService.LicenseListResult> = RdCall()
  val recordAgreementAcceptance: RdCall<RecordAgreementAcceptanceParams, JBAccountInfoService.AgreementAcceptanceResult> = RdCall()
}

val IProtocol.jbaInfoModel: JbaInfoModel get() = getOrCreateExtension(JbaInfoModel::class) { JbaInfoModel() }
