package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.launch

/** Before one client changes another's documents, that client's changes are gathered and its markup held back until done. */
class PatchEngineBackendClientOperationListener(private val lifetime: Lifetime) {
  fun beforeClientOperation(alienSession: ClientAppSession, operationDetails: String, session: ClientAppSession) {
    // Launched, so this returns before the work is done. The work is cancelled when the lifetime
    // ends.
    lifetime.coroutineScope.launch { PatchEngineBackendClientOperationListenerBeforeClientOperationClosure1x1(alienSession, operationDetails, session)(this) }
  }
}
