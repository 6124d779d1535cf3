package com.intellij.ide.dialog;

import com.intellij.ide.codewithme.session.ConnectionInfo;
import com.intellij.ide.remote.session.LicenseActionHandler;

import javax.swing.JPanel;

/**
 * The form of a licence or consent dialog, which acts through its handler or on its session.
 */
public final class ConsentFormPanel extends JPanel {
  private final LicenseActionHandler handler;
  private final ConnectionInfo session;

  /**
   * Exactly one of handler and session is set. This constructor leaves the session null.
   */
  ConsentFormPanel(LicenseActionHandler handler, short keyHigh, int keyMiddle, int keyLow) {
    this.handler = handler;
    this.session = null;
  }

  /**
   * This constructor leaves the handler null.
   */
  public ConsentFormPanel(long key, ConnectionInfo session) {
    this.handler = null;
    this.session = session;
  }
}
