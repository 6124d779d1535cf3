// Stand-in for the host platform: the event of a popup being shown or closed.
package com.intellij.openapi.ui.popup;

public class LightweightWindowEvent {
  private final JBPopup myPopup;

  public LightweightWindowEvent(JBPopup popup) {
    myPopup = popup;
  }

  public LightweightWindowEvent(Balloon balloon) {
    this(balloon, false);
  }

  public LightweightWindowEvent(Balloon balloon, boolean ok) {
    myPopup = null;
  }

  public JBPopup asPopup() {
    return myPopup;
  }
}
