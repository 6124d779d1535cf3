// Stand-in for the host platform: a settings page without a name.
package com.intellij.openapi.options

import javax.swing.JComponent

interface UnnamedConfigurable {
  fun createComponent(): JComponent? = null
  val isModified: Boolean get() = false
  fun apply() {}
  fun reset() {}
}
