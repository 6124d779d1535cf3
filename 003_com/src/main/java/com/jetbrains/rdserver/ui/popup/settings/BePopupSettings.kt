/*
 * A mutable bag of popup options that a builder fills in and the backend popup reads when it is
 * shown; it holds no logic. Each default below is what a popup gets unless the builder sets
 * something else.
 */
package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.util.Processor
import java.awt.Component
import java.awt.Dimension
import javax.swing.JComponent

/** How a popup shown on the client of [session] looks and behaves, as its builder was told. */
class BePopupSettings(val session: ClientAppSession) {
  /**
   * The list content provider's modifySettings sets this to its list, table or tree.
   */
  var content: JComponent? = null
  var title: String? = null
  var adText: String? = null
  var footer: JComponent? = null
  var leftToolbarComponent: Component? = null
  var rightToolbarComponent: ActiveComponent? = null
  var pinCallback: Processor<in JBPopup?>? = null
  /**
   * BackendBeAbstractPopup.canClose calls this; null lets the popup close, and a false result
   * keeps it open on cancel.
   */
  var cancelCallback: Computable<Boolean>? = null
  var requestFocus: Boolean = false
  var resizable: Boolean = false
  var movable: Boolean = false
  var modal: Boolean = false
  var dimensionServiceKey: String? = null
  var useKeyForXYLocation: Boolean = false
  /**
   * The popup's setSize writes here.
   */
  var minimumSize: Dimension? = null
  var cancelKeyEnabled: Boolean = true
  var cancelOnClickOutside: Boolean = true
  var cancelOnWindowDeactivation: Boolean = true
  var cancelOnOtherWindowOpen: Boolean = false
  /**
   * Entries may be null; the popup skips nulls when notifying, and its addListener and
   * removeListener change this list directly.
   */
  val popupListeners: MutableList<JBPopupListener?> = ArrayList()
}
