// Stand-in for the host platform: makes the component of a settings page (an empty panel when the page has none).
package com.intellij.openapi.options.ex

import com.intellij.openapi.options.Configurable
import javax.swing.JComponent
import javax.swing.JPanel

object ConfigurableCardPanel {
  @JvmStatic fun createConfigurableComponent(configurable: Configurable): JComponent = configurable.createComponent() ?: JPanel()
}
