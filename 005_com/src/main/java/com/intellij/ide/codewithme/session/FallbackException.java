package com.intellij.ide.codewithme.session;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Cancels a consent dialog when its window is closed from the title bar.
 */
final class FallbackException extends WindowAdapter {
  private final DialogWrapper dialog;

  FallbackException(DialogWrapper dialog) {
    this.dialog = dialog;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    dialog.doCancelAction();
  }
}
