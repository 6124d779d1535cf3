// Stand-in for the host platform: binds controls to settings.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import javax.swing.JCheckBox
import javax.swing.JComboBox
import javax.swing.JRadioButton
import kotlin.reflect.KMutableProperty0

fun <T : JCheckBox> Cell<T>.bindSelected(property: MutableProperty<Boolean>): Cell<T> {
  component.isSelected = property.get()
  dialogPanel.bind({ property.set(component.isSelected) }, { component.isSelected = property.get() }, { component.isSelected != property.get() })
  return this
}

fun <T : JRadioButton> Cell<T>.selected(value: Boolean): Cell<T> = apply { component.isSelected = value }

fun Cell<TextFieldWithBrowseButton>.bindText(property: KMutableProperty0<String>): Cell<TextFieldWithBrowseButton> {
  component.text = property.get()
  dialogPanel.bind({ property.set(component.text) }, { component.text = property.get() }, { component.text != property.get() })
  return this
}

fun <T> Cell<JComboBox<T>>.bindItem(property: MutableProperty<T?>): Cell<JComboBox<T>> {
  component.selectedItem = property.get()
  @Suppress("UNCHECKED_CAST")
  dialogPanel.bind({ property.set(component.selectedItem as T?) }, { component.selectedItem = property.get() }, { component.selectedItem != property.get() })
  return this
}
