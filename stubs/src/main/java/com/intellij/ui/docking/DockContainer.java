// Stand-in for the host platform: a place that dockable content can be dropped into.
package com.intellij.ui.docking;

import com.intellij.ui.awt.RelativePoint;
import com.intellij.ui.awt.RelativeRectangle;
import javax.swing.JComponent;

public interface DockContainer {
  enum ContentResponse { ACCEPT_MOVE, DENY }

  RelativeRectangle getAcceptArea();

  ContentResponse getContentResponse(DockableContent<?> content, RelativePoint point);

  JComponent getContainerComponent();

  void add(DockableContent<?> content, RelativePoint dropTarget);

  boolean isEmpty();

  boolean isDisposeWhenEmpty();
}
