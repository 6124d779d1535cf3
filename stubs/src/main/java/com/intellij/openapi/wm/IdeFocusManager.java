// Stand-in for the host platform: the IDE's focus manager, over AWT's keyboard focus manager.
package com.intellij.openapi.wm;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

public class IdeFocusManager {
  private static final IdeFocusManager GLOBAL = new IdeFocusManager();

  public static IdeFocusManager getGlobalInstance() {
    return GLOBAL;
  }

  public Component getFocusOwner() {
    return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
  }

  public Window getLastFocusedIdeWindow() {
    return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
  }

  /** Gives the focus back to the window that had it last, if any. */
  public void requestDefaultFocus(boolean forced) {
    Window window = getLastFocusedIdeWindow();
    if (window != null) window.requestFocus();
  }
}
