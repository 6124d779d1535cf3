// Stand-in for the rd platform: conversions between the account models and the service's types (the stand-in's models are those types).
package com.jetbrains.rd.platform.codeWithMe.jba

import com.intellij.ui.JBAccountInfoService

fun JBAccountInfoService.JBAData.fromModel(): JBAccountInfoService.JBAData = this
fun JBAccountInfoService.JbaServiceConfiguration.fromModel(): JBAccountInfoService.JbaServiceConfiguration = this
fun JBAccountInfoService.LoginResult.fromModel(): JBAccountInfoService.LoginResult = this
fun JBAccountInfoService.LicenseListResult.fromModel(): JBAccountInfoService.LicenseListResult = this
fun JBAccountInfoService.AgreementAcceptanceResult.fromModel(): JBAccountInfoService.AgreementAcceptanceResult = this
fun JBAccountInfoService.LoginMode.toModel(): JBAccountInfoService.LoginMode = this
