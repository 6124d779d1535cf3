// Stand-in for the host platform: a look-and-feel made from a UI theme.
package com.intellij.ide.ui.laf

import com.intellij.ide.ui.UITheme

open class UIThemeLookAndFeelInfoImpl(val theme: UITheme) {
  open fun getEditorSchemeId(): String? = null
}
