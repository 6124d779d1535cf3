// Stand-in for the host platform: the event of a popup being shown or closed.
package com.intellij.openapi.ui.popup;

public class LightweightWindowEvent {
  private final JBPopup myPopup;

  public LightweightWindowEvent(JBPopup popup) {
    myPopup = popup;
  }

  public JBPopup asPopup() {
    return myPopup;
  }
}
