/*
 * Application-level service holding one in-memory flag for whether to show a restart dialog; the
 * flag starts as true.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.util.application
import com.jetbrains.rd.platform.util.idea.LifetimedService

@Service(Service.Level.APP)
class RestartOnUiChangeManager : LifetimedService() {
  private var showRestartDialog = true

  fun getShowRestartDialogOption(): Boolean = showRestartDialog

  fun setShowRestartDialog(shouldRestart: Boolean) {
    showRestartDialog = shouldRestart
  }

  companion object {
    /**
     * Looks up the single application-wide instance through the service container.
     */
    fun getInstance(): RestartOnUiChangeManager {
      return application.service<RestartOnUiChangeManager>()
    }
  }
}
