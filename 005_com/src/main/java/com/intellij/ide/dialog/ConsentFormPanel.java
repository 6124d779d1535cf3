package com.intellij.ide.dialog;

import com.intellij.ide.remote.session.LicenseActionHandler;

import javax.swing.JPanel;

/**
 * The form of a licence dialog that acts through its handler.
 */
final class ConsentFormPanel extends JPanel {
  private final LicenseActionHandler handler;

  ConsentFormPanel(LicenseActionHandler handler, short keyHigh, int keyMiddle, int keyLow) {
    this.handler = handler;
  }
}
