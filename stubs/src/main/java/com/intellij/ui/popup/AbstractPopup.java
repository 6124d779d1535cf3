// Stand-in for the host platform: a popup holding a component; showing and cancelling only tell its listeners.
package com.intellij.ui.popup;

import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.ui.popup.JBPopupListener;
import com.intellij.openapi.ui.popup.LightweightWindowEvent;
import com.intellij.ui.awt.RelativePoint;
import java.awt.Dimension;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JComponent;

/**
 * Unlike the platform popup, show puts no window on screen: it calls each listener's beforeShown
 * and marks the popup visible, and cancel only calls onClosed.
 */
public class AbstractPopup implements JBPopup {
  private final JComponent myContent;
  private final Dimension myMinSize;
  private final List<JBPopupListener> myListeners = new CopyOnWriteArrayList<>();
  private boolean myVisible;

  public AbstractPopup(JComponent content, Dimension minSize) {
    myContent = content;
    myMinSize = minSize;
  }

  public Dimension getPreferredContentSize() {
    return myContent.getPreferredSize();
  }

  public Dimension getMinimumSize() {
    return myMinSize != null ? myMinSize : new Dimension();
  }

  @Override
  public boolean canClose() {
    return true;
  }

  @Override
  public void setSize(Dimension size) {
    myContent.setSize(size);
  }

  @Override
  public void addListener(JBPopupListener listener) {
    myListeners.add(listener);
  }

  @Override
  public void removeListener(JBPopupListener listener) {
    myListeners.remove(listener);
  }

  @Override
  public void show(RelativePoint point) {
    myListeners.forEach(l -> l.beforeShown(new LightweightWindowEvent(this)));
    myVisible = true;
  }

  @Override
  public void cancel() {
    if (!myVisible) return;
    myVisible = false;
    myListeners.forEach(l -> l.onClosed(new LightweightWindowEvent(this)));
  }
}
