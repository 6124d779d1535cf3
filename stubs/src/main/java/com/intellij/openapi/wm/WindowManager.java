// Stand-in for the host platform: the window manager; no window is open here.
package com.intellij.openapi.wm;

import java.awt.Window;

public final class WindowManager {
  private static final WindowManager instance = new WindowManager();

  public static WindowManager getInstance() {
    return instance;
  }

  public Window getMostRecentFocusedWindow() {
    return null;
  }
}
