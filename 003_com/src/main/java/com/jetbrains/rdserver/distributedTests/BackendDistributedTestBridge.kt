/*
 * Backend side of the distributed test bridge, which hands protocol event syncing to the test host
 * of each remote client session.
 */
package com.jetbrains.rdserver.distributedTests

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.forEachSessionSuspending
import com.intellij.remoteDev.tests.DistributedTestBridge
import com.intellij.util.application

import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
class BackendDistributedTestBridge : DistributedTestBridge {
  override suspend fun syncProtocolEvents() {
    // Only remote sessions are visited, so local ones are skipped; with no remote session, nothing
    // is synced.
    forEachSessionSuspending(application, ClientKind.REMOTE) { session ->
      BackendDistributedTestHost.getInstance(session).syncProtocolEvents()
    }
  }
}
