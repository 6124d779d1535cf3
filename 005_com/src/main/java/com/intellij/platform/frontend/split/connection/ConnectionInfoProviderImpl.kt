/*
 * Answers the connection info queries by reading the current thin client session on each access,
 * taking the backend name from the fingerprint source.
 */
package com.intellij.platform.frontend.split.connection

import com.intellij.platform.split.connection.ConnectionType
import com.intellij.platform.split.connection.connection.connectionTypeOf
import com.jetbrains.thinclient.connection.FingerprintSource
import com.jetbrains.thinclient.connection.ThinClientSession

internal class ConnectionInfoProviderImpl : ConnectionInfoProvider {

  override val sessionId: String get() = ThinClientSession.getInstance().sessionId()
  override val backendBuildNumber: String? get() = ThinClientSession.getInstance().backendBuildNumber()
  override val backendName: String get() = FingerprintSource.backendName()
  override val isControllerMode: Boolean get() = ThinClientSession.getInstance().isControllerMode()
  /**
   * With no connection descriptor the safe call yields null, which never equals SPLIT, so the
   * result is false.
   */
  override val isSplitMode: Boolean get() = ThinClientSession.connectionDescriptor()?.let { connectionTypeOf(it) } == ConnectionType.SPLIT

}
