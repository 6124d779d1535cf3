// Stand-in for the host platform: binds a check box to a setting.
package com.intellij.ui.dsl.builder

import javax.swing.JCheckBox

fun <T : JCheckBox> Cell<T>.bindSelected(property: MutableProperty<Boolean>): Cell<T> {
  component.isSelected = property.get()
  dialogPanel.bind({ property.set(component.isSelected) }, { component.isSelected = property.get() }, { component.isSelected != property.get() })
  return this
}
