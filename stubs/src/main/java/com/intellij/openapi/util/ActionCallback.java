// Stand-in for the host platform: the result of an action that may finish later.
package com.intellij.openapi.util;

public class ActionCallback {
  public static final ActionCallback DONE = new ActionCallback();
  public static final ActionCallback REJECTED = new ActionCallback();

  static {
    DONE.setDone();
    REJECTED.setRejected();
  }

  private volatile Boolean myDone;

  public ActionCallback() {
  }

  public void setDone() {
    if (myDone == null) myDone = true;
  }

  public void setRejected() {
    if (myDone == null) myDone = false;
  }

  public boolean isDone() {
    return Boolean.TRUE.equals(myDone);
  }
}
