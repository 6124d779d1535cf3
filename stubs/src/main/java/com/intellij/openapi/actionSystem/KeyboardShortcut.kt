// Stand-in for the host platform: a shortcut of one or two keystrokes.
package com.intellij.openapi.actionSystem

import javax.swing.KeyStroke

data class KeyboardShortcut(val firstKeyStroke: KeyStroke, val secondKeyStroke: KeyStroke?) : Shortcut()
