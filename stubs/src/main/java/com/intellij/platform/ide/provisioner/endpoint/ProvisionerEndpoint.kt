// Stand-in for the host platform: the IDE provisioner's endpoint; with no provisioning server it answers "login required".
package com.intellij.platform.ide.provisioner.endpoint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object ProvisionerEndpoint {
  val authTokenFlow: Flow<AuthTokenResult> = flowOf(AuthTokenResult.Failure.LoginRequired("not logged in"))
}
