// Stand-in for the rd protocol models: the arguments of a trial licence request.
package com.jetbrains.rd.ide.model

class IssueTrialLicenseParams(val consentOptions: List<String>, val productCode: String)
