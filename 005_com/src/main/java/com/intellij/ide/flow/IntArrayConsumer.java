package com.intellij.ide.flow;

/**
 * Takes an int array that a guarded branch builds; nothing is kept.
 */
public final class IntArrayConsumer {
  private IntArrayConsumer() {
  }

  /**
   * Has no effect: the array is neither read nor kept.
   */
  public static void consume(int[] values) {
  }
}
