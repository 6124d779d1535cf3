package com.intellij.ide.J;

/**
 * Guard state of the licence dialog's coroutine bodies; it is never set, so they return at once.
 */
public final class e {
  private static int[] state;

  private e() {
  }

  public static int[] J() {
    return state;
  }
}
