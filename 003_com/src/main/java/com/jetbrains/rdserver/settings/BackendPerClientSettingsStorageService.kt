package com.jetbrains.rdserver.settings

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.platform.util.idea.LifetimedService
import java.util.concurrent.CompletableFuture

/** The settings a client keeps per project; usable once the client has the project ready ([endpointConnected]). */
class BackendPerClientSettingsStorageService(val appSession: ClientAppSession) : LifetimedService() {
  /**
   * Nothing here completes it. Code that needs the settings should chain on it.
   */
  val endpointConnected: CompletableFuture<Unit> = CompletableFuture()
}
