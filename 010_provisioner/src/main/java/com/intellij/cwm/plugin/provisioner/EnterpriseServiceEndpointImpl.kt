/*
 * Exposes the provisioner endpoint's token flow mapped, one result for one result, into the
 * enterprise result type, and gives strings a conversion into AuthToken.
 */
package com.intellij.cwm.plugin.provisioner

import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import com.intellij.platform.ide.provisioner.endpoint.ProvisionerEndpoint
import com.jetbrains.codeWithMe.auth.AuthToken
import kotlinx.coroutines.flow.Flow

/**
 * Enterprise's auth-token endpoint: the IDE provisioner's tokens as EnterpriseAuthTokenResult.
 */
class EnterpriseServiceEndpointImpl {
  val authTokenFlow: Flow<EnterpriseAuthTokenResult> =
    EnterpriseServiceEndpointImplSpecialInlinedMapClosure(ProvisionerEndpoint.authTokenFlow)
}

internal fun String.toCwmAuthToken(): AuthToken = AuthToken(this)
