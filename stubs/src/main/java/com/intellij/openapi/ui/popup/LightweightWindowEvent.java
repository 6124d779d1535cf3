// Stand-in for the host platform: the event of a popup being shown or closed.
package com.intellij.openapi.ui.popup;

public class LightweightWindowEvent {
  private final JBPopup myPopup;
  private final Balloon myBalloon;
  private final boolean myOk;

  public LightweightWindowEvent(JBPopup popup) {
    myPopup = popup;
    myBalloon = null;
    myOk = false;
  }

  public LightweightWindowEvent(Balloon balloon) {
    this(balloon, false);
  }

  public LightweightWindowEvent(Balloon balloon, boolean ok) {
    myPopup = null;
    myBalloon = balloon;
    myOk = ok;
  }

  public JBPopup asPopup() {
    return myPopup;
  }

  public Balloon asBalloon() {
    return myBalloon;
  }

  public boolean isOk() {
    return myOk;
  }
}
