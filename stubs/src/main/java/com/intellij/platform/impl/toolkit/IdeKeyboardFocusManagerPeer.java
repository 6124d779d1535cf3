// Stand-in for the host platform: the toolkit's keyboard focus peer; focus moves by focus events.
package com.intellij.platform.impl.toolkit;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;

public class IdeKeyboardFocusManagerPeer {
  public void setCurrentFocusedWindow(Window window) {
  }

  public static boolean deliverFocus(Component current, Component lightweightChild, Window window, boolean temporary,
                                     boolean focusedWindowChangeAllowed, long time, FocusEvent.Cause cause) {
    if (lightweightChild == null) return false;
    if (current != null && current != lightweightChild) {
      current.dispatchEvent(new FocusEvent(current, FocusEvent.FOCUS_LOST, temporary, lightweightChild, cause));
    }
    lightweightChild.dispatchEvent(new FocusEvent(lightweightChild, FocusEvent.FOCUS_GAINED, temporary, current, cause));
    return true;
  }
}
