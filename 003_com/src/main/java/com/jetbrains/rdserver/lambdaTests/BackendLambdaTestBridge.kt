/*
 * Backend side of the lambda-test bridge: it passes a protocol-event sync on to the
 * BackendLambdaTestHost of each remote client session.
 */
package com.jetbrains.rdserver.lambdaTests

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.remoteDev.tests.LambdaTestBridge
import com.intellij.util.application
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
class BackendLambdaTestBridge : LambdaTestBridge {
  /**
   * Suspends while each remote session's host syncs; sessions of other kinds are not visited.
   */
  override suspend fun syncProtocolEvents() {
    // Sync the test host of every remote client session.
    ClientSessionsUtil.forEachSessionSuspending(application, ClientKind.REMOTE) { session ->
      BackendLambdaTestHost.getInstance(session).syncProtocolEvents()
    }
  }
}
