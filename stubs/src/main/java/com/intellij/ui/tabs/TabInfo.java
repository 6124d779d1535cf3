// Stand-in for the host platform: one tab of a tabs component.
package com.intellij.ui.tabs;

import com.intellij.openapi.actionSystem.ActionGroup;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;

/**
 * setTabLabelActions and setDragOutDelegate ignore their arguments and return this, where the
 * platform's TabInfo keeps them.
 */
public class TabInfo {
  private final JComponent myComponent;
  private TabInfo myPreviousSelection;
  private boolean myHidden;

  public TabInfo(JComponent component) {
    myComponent = component;
  }

  public JComponent getComponent() {
    return myComponent;
  }

  public TabInfo setTabLabelActions(ActionGroup tabActions, String place) {
    return this;
  }

  public TabInfo setDragOutDelegate(DragOutDelegate delegate) {
    return this;
  }

  public TabInfo getPreviousSelection() {
    return myPreviousSelection;
  }

  public void setPreviousSelection(TabInfo previousSelection) {
    myPreviousSelection = previousSelection;
  }

  public boolean isHidden() {
    return myHidden;
  }

  public void setHidden(boolean hidden) {
    myHidden = hidden;
  }

  public interface DragOutDelegate {
    void dragOutStarted(MouseEvent mouseEvent, TabInfo info);

    void processDragOut(MouseEvent event, TabInfo source);

    void dragOutFinished(MouseEvent event, TabInfo source);

    void dragOutCancelled(TabInfo source);
  }
}
