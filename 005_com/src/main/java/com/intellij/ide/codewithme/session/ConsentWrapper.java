package com.intellij.ide.codewithme.session;

import com.intellij.ide.dialog.ActionContext;
import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The dialog that asks a guest for consent to join a session at a location.
 */
final class ConsentWrapper extends DialogWrapper {
  private final ConnectionInfo info;
  private final ActionContext context;
  private final String locationPath;

  ConsentWrapper(ConnectionInfo info, short keyHigh, ActionContext context, String locationPath, int keyMiddle, int keyLow) {
    super(true);
    this.info = info;
    this.context = context;
    this.locationPath = locationPath;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(locationPath);
  }
}
