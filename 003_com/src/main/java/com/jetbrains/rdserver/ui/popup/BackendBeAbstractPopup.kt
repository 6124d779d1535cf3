package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings
import java.awt.Dimension
import java.awt.Window

/** A popup that the client shows in place of the host's own, with the content its builder was given. */
class BackendBeAbstractPopup(val settings: BePopupSettings, var popupContentProvider: BeListPopupContentProvider<*>?) : JBPopup {
  private var visible = false

  private val listeners: List<JBPopupListener> get() = settings.popupListeners.filterNotNull()

  override fun canClose(): Boolean = settings.cancelCallback?.compute() ?: true

  override fun setSize(size: Dimension) {
    settings.minimumSize = size
  }

  override fun addListener(listener: JBPopupListener) {
    settings.popupListeners.add(listener)
  }

  override fun removeListener(listener: JBPopupListener) {
    settings.popupListeners.remove(listener)
  }

  override fun show(point: RelativePoint) {
    listeners.forEach { it.beforeShown(LightweightWindowEvent(this)) }
    visible = true
  }

  override fun cancel() {
    if (!visible || !canClose()) return
    visible = false
    listeners.forEach { it.onClosed(LightweightWindowEvent(this)) }
  }

  companion object {
    @Volatile
    private var currentLookupKey: String? = null

    /** The key of the client request whose popups are shown on the client; null while no such request runs. */
    val lookupKey: String? get() = currentLookupKey

    fun setLookupKey(key: String?) {
      currentLookupKey = key
    }

    /** The host window of a client's popup: none, as these popups are shown by the client itself. */
    fun getPopupWindow(id: Int, session: ClientAppSession): Window? = null
  }
}
