package com.intellij.ide.agreement;

/**
 * Guard flags that the agreement updater tests; nothing sets them, so they stay null.
 */
final class FlowFlags {
  private static int[] flags;

  private FlowFlags() {
  }

  static int[] get() {
    return flags;
  }
}
