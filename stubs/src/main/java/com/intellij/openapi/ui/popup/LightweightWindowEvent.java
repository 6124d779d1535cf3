// Stand-in for the host platform: the event of a popup being shown or closed.
package com.intellij.openapi.ui.popup;

public class LightweightWindowEvent {
  private final JBPopup myPopup;
  private final boolean myOk;

  public LightweightWindowEvent(JBPopup popup) {
    myPopup = popup;
    myOk = false;
  }

  public LightweightWindowEvent(Balloon balloon) {
    this(balloon, false);
  }

  public LightweightWindowEvent(Balloon balloon, boolean ok) {
    myPopup = null;
    myOk = ok;
  }

  public JBPopup asPopup() {
    return myPopup;
  }

  public boolean isOk() {
    return myOk;
  }
}
