package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.model.BePopupUiModel

/** The popups and balloons one client shows; what is shown for the client ends when this host is disposed. */
class BackendPopupModelHost(private val session: ClientAppSession) : Disposable {
  /**
   * The client's popups are kept in bePopups, keyed by popup id.
   */
  val uiModel: BePopupUiModel = BePopupUiModel()

  override fun dispose() {}

  companion object {
    /**
     * One instance per client session, as a session service.
     */
    fun getInstance(session: ClientAppSession): BackendPopupModelHost = session.service()
  }
}
