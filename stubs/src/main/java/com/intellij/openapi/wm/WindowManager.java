// Stand-in for the host platform: the window manager; no window is open here (a project's frame has a status bar of its own).
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;
import java.awt.Window;

public final class WindowManager {
  private static final WindowManager instance = new WindowManager();

  public static WindowManager getInstance() {
    return instance;
  }

  public Window getMostRecentFocusedWindow() {
    return null;
  }

  public StatusBar getStatusBar(Project project) {
    return () -> project;
  }
}
