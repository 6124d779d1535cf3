// Stand-in for the host platform: shows an action group's popup menu on a component (the stand-in shows no menus).
package com.intellij.ui

import java.awt.event.MouseAdapter
import javax.swing.JComponent

abstract class PopupHandler : MouseAdapter() {
  companion object {
    fun installPopupMenu(component: JComponent, groupId: String, place: String): PopupHandler {
      val handler = object : PopupHandler() {}
      component.addMouseListener(handler)
      return handler
    }
  }
}
