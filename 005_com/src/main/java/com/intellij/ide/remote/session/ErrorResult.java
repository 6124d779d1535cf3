package com.intellij.ide.remote.session;

/**
 * The trial still runs: the days it has left.
 */
public final class ErrorResult extends LinkResult {
  private final int daysLeft;

  /**
   * No range check: zero or a negative count is stored as it comes.
   */
  public ErrorResult(int daysLeft) {
    this.daysLeft = daysLeft;
  }

  public int getDaysLeft() {
    return daysLeft;
  }
}
