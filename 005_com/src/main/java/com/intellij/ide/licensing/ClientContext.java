package com.intellij.ide.licensing;

/**
 * The licensing client a licence service works for; its guard flags are never set.
 */
public class ClientContext {
  private static int[] flags;

  /**
   * Static, so every client, subclasses included, shares the same array.
   */
  public static int[] flags() {
    return flags;
  }
}
