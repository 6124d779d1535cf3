// Stand-in for the host platform: a drag of dockable content in progress.
package com.intellij.ui.docking;

import java.awt.event.MouseEvent;

public interface DragSession {
  void process(MouseEvent event);

  void cancel();
}
