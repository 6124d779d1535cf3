// Stand-in for the rd platform: letter shortcuts (typing, rather than commands, in a guest's editor).
package com.jetbrains.rd.actions

import com.intellij.openapi.actionSystem.KeyboardShortcut
import com.intellij.openapi.actionSystem.Shortcut
import java.awt.event.InputEvent
import java.awt.event.KeyEvent

private fun Shortcut.singleLetterModifiers(): Int? {
  val stroke = (this as? KeyboardShortcut)?.takeIf { it.secondKeyStroke == null }?.firstKeyStroke ?: return null
  val modifiers = InputEvent.SHIFT_DOWN_MASK or InputEvent.CTRL_DOWN_MASK or InputEvent.ALT_DOWN_MASK or InputEvent.META_DOWN_MASK or InputEvent.ALT_GRAPH_DOWN_MASK
  return if (stroke.keyCode in KeyEvent.VK_A..KeyEvent.VK_Z) stroke.modifiers and modifiers else null
}

/** Shift and a letter. */
fun Shortcut.isUpperLetter(): Boolean = singleLetterModifiers() == InputEvent.SHIFT_DOWN_MASK

/** A letter alone. */
fun Shortcut.isSingleFirstLetter(): Boolean = singleLetterModifiers() == 0
