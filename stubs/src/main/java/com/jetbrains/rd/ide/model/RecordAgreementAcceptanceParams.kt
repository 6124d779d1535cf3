// Stand-in for the rd protocol models: an accepted user agreement.
package com.jetbrains.rd.ide.model

class RecordAgreementAcceptanceParams(val productCode: String, val documentName: String, val acceptedVersion: String)
