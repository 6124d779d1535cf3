/*
 * Builds the settings page for one XML-family language: a titled group of three checkboxes,
 * labelled for names, attributes and text, whose bindings are given the XmlIndexConfiguration.
 * createComponent must run first, because isModified, apply and reset act on the panel it stores
 * and do nothing while that panel is null.
 */
package com.jetbrains.clones.languagescope.xml

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.ui.DialogPanel
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.bindSelected
import com.intellij.ui.dsl.builder.panel
import com.jetbrains.clones.configuration.DuplicatesBundle
import org.jetbrains.annotations.Nls
import javax.swing.JComponent

class XMLDuplicateConfigurable(
  @param:Nls private val name: String,
  private val configuration: XmlIndexConfiguration
) : Configurable {
  /**
   * Stays null until createComponent runs, and each call replaces it with a new panel.
   */
  private var panel: DialogPanel? = null

  override fun getDisplayName(): String = name
  override fun createComponent(): JComponent {
    panel = panel {
      buildPanel()
    }
    return panel!!
  }

  private fun Panel.buildPanel() {
    buttonsGroup(DuplicatesBundle.message("duplicate.settings.index.title")) {
      buildIndexGroup()
    }
  }

  /**
   * Before createComponent runs, the page never reports as modified.
   */
  override fun isModified(): Boolean = panel?.isModified() ?: false
  override fun apply() {
    panel?.apply()
  }

  override fun reset() {
    panel?.reset()
  }

  /**
   * One row per checkbox, in the order names, attributes, text.
   */
  private fun Panel.buildIndexGroup() {
    row {
      addNamesCheckbox()
    }
    row {
      addAttributesCheckbox()
    }
    row {
      addTextCheckbox()
    }
  }

  private fun Row.addNamesCheckbox() =
    checkBox(XmlDuplicatesDetectionBundle.message("duplicate.settings.xml.index.names"))
      .bindSelected(XMLDuplicateConfigurableCreateComponentClosure1x1x1x1(configuration))

  private fun Row.addAttributesCheckbox() =
    checkBox(XmlDuplicatesDetectionBundle.message("duplicate.settings.xml.index.attributes"))
      .bindSelected(XMLDuplicateConfigurableCreateComponentClosure1x1x2x1(configuration))

  private fun Row.addTextCheckbox() =
    checkBox(XmlDuplicatesDetectionBundle.message("duplicate.settings.xml.index.text"))
      .bindSelected(XMLDuplicateConfigurableCreateComponentClosure1x1x3x1(configuration))
}
