// Stand-in for the host platform: an editor of settings of type T (reset from, apply to, its component).
package com.intellij.openapi.options

import javax.swing.JComponent

abstract class SettingsEditor<T> {
  protected abstract fun resetEditorFrom(s: T)

  protected abstract fun applyEditorTo(s: T)

  protected abstract fun createEditor(): JComponent
}
