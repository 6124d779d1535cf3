// Stand-in for the host platform: a toolbar of actions (the stand-in's is an empty panel).
package com.intellij.openapi.actionSystem

import java.awt.Dimension
import javax.swing.JComponent

interface ActionToolbar {
  val component: JComponent
  var targetComponent: JComponent?

  fun updateActionsAsync() {}

  companion object {
    @JvmField val DEFAULT_MINIMUM_BUTTON_SIZE: Dimension = Dimension(22, 22)

    /** The toolbar a component is in; the stand-in draws none, so none. */
    fun findToolbarBy(component: java.awt.Component): ActionToolbar? = null
  }
}
