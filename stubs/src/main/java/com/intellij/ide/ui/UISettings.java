// Stand-in for the host platform: the UI settings (the defaults).
package com.intellij.ide.ui;

public final class UISettings {
  public static boolean isIdeHelpTooltipEnabled() {
    return true;
  }
}
