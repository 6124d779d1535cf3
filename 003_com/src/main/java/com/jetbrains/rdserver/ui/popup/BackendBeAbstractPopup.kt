package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.rd.ide.model.BePopup
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings
import java.awt.Dimension
import java.awt.Window
import java.util.concurrent.atomic.AtomicInteger

/** A popup that the client shows in place of the host's own, with the content its builder was given. */
class BackendBeAbstractPopup(val settings: BePopupSettings, var popupContentProvider: BeListPopupContentProvider<*>?) : JBPopup {
  private var visible = false

  /**
   * Null entries in the settings' list are skipped.
   */
  private val listeners: List<JBPopupListener> get() = settings.popupListeners.filterNotNull()

  /**
   * With no cancel callback, the popup may always close.
   */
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

  /**
   * Ids come from one counter for the whole process, so no two popups share a key in a client's
   * popup map.
   */
  private val id = nextId.incrementAndGet()

  private val popups get() = BackendPopupModelHost.getInstance(settings.session).uiModel.bePopups

  /** Hands the popup to its client's popup model; the item the client chooses goes to the content's callbacks and closes it. */
  override fun show(point: RelativePoint) {
    // Listeners hear beforeShown before the model reaches the client.
    listeners.forEach { it.beforeShown(LightweightWindowEvent(this)) }
    visible = true
    val model = BePopup(settings.title)
    // The chosen index goes to the content first; cancel then closes the popup unless the cancel
    // callback refuses.
    model.itemChosen.advise(Lifetime.Eternal) { popupContentProvider?.chooseItem(it); cancel() }
    popups[id] = model
  }

  override fun cancel() {
    // Cancelling a popup that is not shown, or one whose callback refuses, does nothing: no
    // listener hears onClosed.
    if (!visible || !canClose()) return
    visible = false
    popups.remove(id)
    listeners.forEach { it.onClosed(LightweightWindowEvent(this)) }
  }

  companion object {
    private val nextId = AtomicInteger()

    /**
     * Volatile, so a key set on one thread is seen on others.
     */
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
