package com.intellij.cwm.auth.state

import com.intellij.cwm.plugin.provisioner.EnterpriseServiceEndpointImpl
import com.intellij.openapi.components.service
import kotlinx.coroutines.CoroutineScope

/** Holds the enterprise sign-in of the session: its endpoint, and the scope its flows live in. */
class AuthSessionHolder(private val scope: CoroutineScope) {
  /**
   * Looked up as a service on every call, not kept by the holder.
   */
  fun authService(): EnterpriseServiceEndpointImpl = service()

  fun coroutineScope(): CoroutineScope = scope
}
