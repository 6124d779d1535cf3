// Stand-in for the host platform: UI helpers; the light theme is in use.
package com.intellij.util.ui;

public final class UIUtil {
  private UIUtil() {
  }

  public static boolean isUnderDarcula() {
    return false;
  }
}
