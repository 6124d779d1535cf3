package com.jetbrains.rdserver.ui.converters

import com.intellij.ui.JBSplitter
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentConverterUtil
import java.awt.Component
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

/**
 * The UI model the client shows for this component: combo boxes, splitters, labels and panels of them are converted,
 * anything else becomes a plain control. The component is followed only when there are track options and a lifetime.
 */
fun Component.toBeModel(trackOptions: TrackOptions?, lifetime: Lifetime?): BeControl {
  val model: BeControl = when {
    // Without track options or a lifetime, a combo box is not converted and falls through to a
    // plain control.
    this is JComboBox<*> && trackOptions != null && lifetime != null ->
      @Suppress("UNCHECKED_CAST") JComboBoxConverter<Any?>().convert(this as JComboBox<Any?>, trackOptions, lifetime)
    // Each half is converted only if present; when createSplitter gives no model, a plain control
    // stands in.
    this is JBSplitter -> createSplitter(
      firstComponent?.toBeModelIfVisible(trackOptions, lifetime),
      secondComponent?.toBeModelIfVisible(trackOptions, lifetime),
      orientation,
      proportion,
    ) ?: BeControl()
    this is JLabel -> BeLabel(false).also { with(ComponentConverterUtil) { it.setTextFrom(text, foreground, displayedMnemonicIndex) } }
    // Only JComponent children are looked at, and those for which toBeModelIfVisible gives null
    // are dropped.
    this is JPanel -> BeGrid(components.filterIsInstance<JComponent>().mapNotNull { it.toBeModelIfVisible(trackOptions, lifetime) })
    else -> BeControl()
  }
  // A plain AWT component gets no default properties, border or size constraints.
  if (this !is JComponent) return model
  // Without track options, borders and sizes follow the DEFAULT context.
  val context = trackOptions?.context ?: BeConversionContext.DEFAULT
  return with(ComponentConverterUtil) {
    model.initDefaultProperties(this@toBeModel)
    model.withBorder(this@toBeModel, context).withSizeConstraints(this@toBeModel, context)
  }
}
