// Stand-in for the host platform: whether a screen reader is in use (`ide.support.screenreaders.enabled`).
package com.intellij.util.ui.accessibility;

public final class ScreenReader {
  public static boolean isActive() {
    return Boolean.getBoolean("ide.support.screenreaders.enabled");
  }
}
