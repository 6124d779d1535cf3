package com.intellij.ide.J.D;

/**
 * The licensed-plug-in set of the licence facade; its guard flags are never set.
 */
public class R {
  private static int[] flags;

  public static int[] k_3() {
    return flags;
  }
}
