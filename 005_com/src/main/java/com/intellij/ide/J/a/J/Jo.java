package com.intellij.ide.J.a.J;

/**
 * A key of the licence dialog's property store; the keys are static constants read reflectively. Its guard states are never
 * set.
 */
public class Jo<T> {
  private static int state;
  private static int mode;

  public static int k() {
    return state;
  }

  public static int J() {
    return mode;
  }
}
