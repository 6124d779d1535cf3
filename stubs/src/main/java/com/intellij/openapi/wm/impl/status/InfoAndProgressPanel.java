// Stand-in for the host platform: the status bar's progress panel's mark on a balloon shown for nobody.
package com.intellij.openapi.wm.impl.status;

public final class InfoAndProgressPanel {
  public static final String FAKE_BALLOON = "InfoAndProgressPanel.FAKE_BALLOON";

  private InfoAndProgressPanel() {
  }
}
