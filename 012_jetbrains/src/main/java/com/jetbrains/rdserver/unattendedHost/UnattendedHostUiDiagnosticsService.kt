/*
 * Holds one reactive freeze flag for the application; register subscribes a listener to the IDE
 * performance topic, and per the tests a freeze start sets the flag and its end clears it.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.diagnostic.IdePerformanceListener
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

// Tells the client whether the backend's UI is frozen.
class UnattendedHostUiDiagnosticsService {
  /**
   * Starts false: no freeze until the listener reports one.
   */
  val backendUnresponsive: IProperty<Boolean> = Property(false)

  fun register() {
    // The connection is made without a parent disposable, so the subscription lasts as long as the
    // application.
    ApplicationManager.getApplication().messageBus.connect()
      .subscribe(IdePerformanceListener.TOPIC, UnattendedHostUiDiagnosticsServiceRegisterClosure())
  }

  companion object {
    /**
     * The !! turns a missing service registration into an immediate failure.
     */
    @JvmStatic fun getInstance(): UnattendedHostUiDiagnosticsService =
      ApplicationManager.getApplication().getService(UnattendedHostUiDiagnosticsService::class.java)!!

    fun setBackendUnresponsive(unresponsive: Boolean) {
      getInstance().backendUnresponsive.set(unresponsive)
    }
  }
}
