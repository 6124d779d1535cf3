/*
 * Wraps an upstream flow so that collecting it yields converted values, with the conversion done
 * lazily at collection time.
 */
package com.intellij.cwm.plugin.provisioner

import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import com.intellij.platform.ide.provisioner.endpoint.AuthTokenResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the IDE's AuthTokenResult values into Enterprise's EnterpriseAuthTokenResult.
 */
class EnterpriseServiceEndpointImplSpecialInlinedMapClosure(
  private val upstream: Flow<AuthTokenResult>,
) : Flow<EnterpriseAuthTokenResult> {
  override suspend fun collect(collector: FlowCollector<EnterpriseAuthTokenResult>) {
    // Each collect starts a fresh upstream collection, and any exception from upstream passes
    // through to the caller.
    upstream.collect(EnterpriseAuthTokenCollector(collector))
  }
}
