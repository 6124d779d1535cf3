// Stand-in for the host platform: the HTTP proxy settings; no settings dialog is drawn, nothing is changed.
package com.intellij.util.net;

import javax.swing.JComponent;

public final class HttpConfigurable {
  private HttpConfigurable() {
  }

  /**
   * Shows nothing and always gives false; the platform's version opens the proxy settings dialog.
   */
  public static boolean editConfigurable(JComponent parent) {
    return false;
  }
}
