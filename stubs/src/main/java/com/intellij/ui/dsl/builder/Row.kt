// Stand-in for the host platform: a row of a settings panel.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.components.ActionLink
import java.awt.event.ActionEvent
import javax.swing.Icon
import javax.swing.JButton
import javax.swing.JCheckBox
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JRadioButton

class Row(private val dialogPanel: DialogPanel, private val group: ButtonsGroup? = null) {
  private fun <T : JComponent> add(component: T): Cell<T> {
    dialogPanel.add(component)
    return Cell(component, dialogPanel)
  }

  fun checkBox(text: String): Cell<JCheckBox> = add(JCheckBox(text))

  fun label(text: String): Cell<JLabel> = add(JLabel(text))

  /**
   * A plain label here; the platform draws comments smaller and grey.
   */
  fun comment(text: String): Cell<JLabel> = add(JLabel(text))

  fun icon(icon: Icon): Cell<JLabel> = add(JLabel(icon))

  fun radioButton(text: String, value: Any? = null): Cell<JRadioButton> = add(JRadioButton(text)).also { group?.add(it.component, value) }

  /**
   * The title is ignored here; the platform gives it to the browse button's file chooser.
   */
  fun textFieldWithBrowseButton(browseDialogTitle: String? = null): Cell<TextFieldWithBrowseButton> = add(TextFieldWithBrowseButton())

  fun <T> comboBox(items: Collection<T>): Cell<JComboBox<T>> = add(JComboBox(java.util.Vector(items)))

  fun link(text: String, action: (ActionEvent) -> Unit): Cell<ActionLink> = add(ActionLink(text) { action(it) })

  fun button(text: String, actionListener: (event: ActionEvent) -> Unit): Cell<JButton> =
    add(JButton(text)).also { cell -> cell.component.addActionListener { actionListener(it) } }

  /** The stand-in lays out without gaps. */
  fun topGap(topGap: TopGap): Row = this

  fun bottomGap(bottomGap: BottomGap): Row = this
}
