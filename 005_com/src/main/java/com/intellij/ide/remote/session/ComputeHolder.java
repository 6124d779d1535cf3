package com.intellij.ide.remote.session;

/**
 * Guard state of the trial check; it starts at zero and no code changes it.
 */
final class ComputeHolder {
  private static int state;

  private ComputeHolder() {
  }

  static int getState() {
    return state;
  }

  /**
   * Returns 16 while state is 0 and 0 otherwise; since nothing writes state, it returns 16.
   */
  static int computeCode() {
    return state == 0 ? 16 : 0;
  }
}
