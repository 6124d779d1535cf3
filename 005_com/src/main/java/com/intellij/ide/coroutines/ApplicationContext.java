package com.intellij.ide.coroutines;

/**
 * Guard state that the licensing and proxy classes set and test; unset, each part is null.
 */
public final class ApplicationContext {
  private static int[] flags;
  private static int[] state;

  private ApplicationContext() {
  }

  public static int[] getFlags() {
    return flags;
  }

  public static void setFlags(int[] value) {
    flags = value;
  }

  /**
   * Same effect as setFlags: both replace the stored array by reference, without copying it.
   */
  public static void storeFlags(int[] value) {
    flags = value;
  }

  public static int[] getState() {
    return state;
  }

  public static void setState(int[] value) {
    state = value;
  }

  /**
   * Returns the state array, the same one getState returns.
   */
  public static int[] getInstance() {
    return state;
  }
}
