// Stand-in for the host platform: the result of an action that may finish later.
package com.intellij.openapi.util;

public class ActionCallback {
  public static final ActionCallback DONE = new ActionCallback();
}
