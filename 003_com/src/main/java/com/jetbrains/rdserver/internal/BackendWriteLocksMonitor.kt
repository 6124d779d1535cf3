/*
 * Once the session's project has finished initializing, registers a listener for application
 * events, with this service as its disposable parent.
 */
package com.jetbrains.rdserver.internal

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.startup.StartupManager
import com.intellij.util.getApplication
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive

class BackendWriteLocksMonitor(internal val session: ClientProjectSession) : LifetimedService() {
  init {
    StartupManager.getInstance(session.project).runWhenProjectIsInitialized {
      // If the service was disposed before initialization finished, the listener is never
      // registered.
      if (serviceLifetime.isNotAlive) return@runWhenProjectIsInitialized

      getApplication().addApplicationListener(BackendWriteLocksMonitorClosure1x1(this), this)
    }
  }
}
