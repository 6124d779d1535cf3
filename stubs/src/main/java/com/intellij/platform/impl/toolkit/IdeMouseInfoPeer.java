// Stand-in for the host platform: the toolkit's mouse info; remembers the component under the last mouse event.
package com.intellij.platform.impl.toolkit;

import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;

public class IdeMouseInfoPeer {
  private static volatile Component componentUnderCursor;

  public static Component getComponentUnderCursor() {
    return componentUnderCursor;
  }

  public static void processMouseEvent(MouseEvent event, Window window) {
    componentUnderCursor = event.getID() == MouseEvent.MOUSE_EXITED ? null
      : SwingUtilities.getDeepestComponentAt(window, event.getX(), event.getY());
  }
}
