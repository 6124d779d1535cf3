package com.intellij.ide.J;

/**
 * The licence facade that the licence-info handler fills; it also holds a guard state that no code sets.
 */
public class j {
  private static int[] state;

  public static int[] J() {
    return state;
  }

  public static void J(int[] value) {
    state = value;
  }
}
