/*
 * Walks a Swing container tree depth first and returns false at the first text component whose
 * "required" client property is Boolean.TRUE and whose text is empty or only whitespace; otherwise
 * it returns true.
 */
package com.intellij.ide.dialog;

import java.awt.Component;
import java.awt.Container;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Checks a dialog's fields before it closes: every required text field must be filled.
 */
final class DialogValidation {
  private DialogValidation() {
  }

  static boolean validate(short keyHigh, int keyMiddle, int keyLow, Container container) {
    for (Component component : container.getComponents()) {
      if (component instanceof JTextComponent text && Boolean.TRUE.equals(((JComponent)text).getClientProperty("required"))
          && text.getText().isBlank()) {
        return false;
      }
      // Recursing here makes a required field inside a nested panel block too; since every
      // JTextComponent is itself a Container, text components are walked as well.
      if (component instanceof Container child && !validate(keyHigh, keyMiddle, keyLow, child)) {
        return false;
      }
    }
    return true;
  }
}
