// Stand-in for the host platform: radio buttons of a settings panel, bound together to one value.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.ButtonGroup
import javax.swing.JRadioButton

class ButtonsGroup(private val dialogPanel: DialogPanel) {
  private val buttonGroup = ButtonGroup()
  private val buttons = ArrayList<Pair<JRadioButton, Any?>>()

  internal fun add(button: JRadioButton, value: Any?) {
    buttonGroup.add(button)
    buttons.add(button to value)
  }

  /** Apply stores the value of the selected button; reset selects the button of the stored value. */
  fun <T> bind(property: MutableProperty<T>): ButtonsGroup {
    @Suppress("UNCHECKED_CAST")
    fun selected(): T? = buttons.firstOrNull { it.first.isSelected }?.second as T?
    val reset = { buttons.firstOrNull { it.second == property.get() }?.first?.isSelected = true }
    reset()
    dialogPanel.bind({ selected()?.let(property::set) }, reset, { selected() != property.get() })
    return this
  }
}
