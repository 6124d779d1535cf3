/*
 * Listens to a combo box's list model and, on every add, remove or change, rebuilds the control's
 * values from scratch through the converter.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComboBox
import javax.swing.event.ListDataEvent
import javax.swing.event.ListDataListener

/** Keeps the items of a non-editable combo box's model in step with the combo box's own items. */
internal class JComboBoxConverterGetNonEditableDataListenerClosure<T>(
  private val control: BeComboBox,
  private val converter: JComboBoxConverter<T>,
  private val component: JComboBox<T>,
  private val trackOptions: TrackOptions,
  private val lifetime: Lifetime,
) : ListDataListener {
  override fun intervalAdded(e: ListDataEvent?) = update()

  override fun intervalRemoved(e: ListDataEvent?) = update()

  override fun contentsChanged(e: ListDataEvent?) = update()

  private fun update() {
    val values = with(converter) { component.convertNonEditableItems(trackOptions, lifetime) }
    // Clearing first and then adding everything makes the values match the current items exactly,
    // whatever range the event named.
    control.values.clear()
    control.values.addAll(values)
  }
}
