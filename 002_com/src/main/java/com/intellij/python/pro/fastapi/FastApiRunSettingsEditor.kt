/*
 * Edits a FastAPI run configuration's file, application name and extra options through three text
 * fields. The fields are filled from a configuration on construction and by resetEditorFrom, and
 * applyEditorTo writes them back. The ASGI server choice is not edited here.
 */
package com.intellij.python.pro.fastapi

import com.intellij.openapi.options.SettingsEditor
import java.awt.GridLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JTextField

/** Edits the application file, the application name and the extra options of a FastAPI run configuration. */
class FastApiRunSettingsEditor(configuration: FastApiRunConfiguration) : SettingsEditor<FastApiRunConfiguration>() {
  private val file = JTextField()
  private val appName = JTextField()
  private val additionalOptions = JTextField()

  init {
    resetEditorFrom(configuration)
  }

  override fun resetEditorFrom(s: FastApiRunConfiguration) {
    // A null option shows as an empty field.
    file.text = s.fastApiOptions.file.orEmpty()
    appName.text = s.fastApiOptions.appName.orEmpty()
    additionalOptions.text = s.fastApiOptions.additionalOptions.orEmpty()
  }

  override fun applyEditorTo(s: FastApiRunConfiguration) {
    // A blank field stores null, so "" and "  " both clear the option and show as empty after the
    // next reset.
    s.fastApiOptions.file = file.text.ifBlank { null }
    s.fastApiOptions.appName = appName.text.ifBlank { null }
    s.fastApiOptions.additionalOptions = additionalOptions.text.ifBlank { null }
  }

  /**
   * A GridLayout of 0 rows and 2 columns puts each label beside its field, which gives three rows
   * here.
   */
  override fun createEditor(): JComponent = JPanel(GridLayout(0, 2)).apply {
    add(JLabel("Application file:")); add(file)
    add(JLabel("Application name:")); add(appName)
    add(JLabel("Uvicorn options:")); add(additionalOptions)
  }
}
