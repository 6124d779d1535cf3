// Stand-in for the host platform: the result of an action that may finish later (no part asks for the outcome).
package com.intellij.openapi.util;

public class ActionCallback {
  /**
   * Both hold no state here; in the platform DONE is already done and REJECTED already rejected.
   */
  public static final ActionCallback DONE = new ActionCallback();
  public static final ActionCallback REJECTED = new ActionCallback();

  public ActionCallback() {
  }

  public void setDone() {
  }

  public void setRejected() {
  }
}
