/*
 * Exposes the auth service's token flow as a StateFlow shared in the holder's scope.
 */
package com.intellij.cwm.auth.state

import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Suspends until the first token result arrives, and each call starts a new sharing coroutine in
 * that scope.
 */
private suspend fun AuthSessionHolder.authTokenStateFlow(): StateFlow<EnterpriseAuthTokenResult> =
  authService().authTokenFlow.stateIn(coroutineScope())
