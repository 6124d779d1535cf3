// Stand-in for the host platform: a popup window (the stand-in draws none).
package com.intellij.openapi.ui.popup;

import com.intellij.ui.awt.RelativePoint;
import java.awt.Dimension;

public interface JBPopup {
  boolean canClose();

  void setSize(Dimension size);

  void addListener(JBPopupListener listener);

  void removeListener(JBPopupListener listener);

  void show(RelativePoint point);

  void cancel();
}
