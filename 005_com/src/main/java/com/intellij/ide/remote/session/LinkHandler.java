package com.intellij.ide.remote.session;

/**
 * A named link that performs an action.
 */
interface LinkHandler {
  /**
   * Takes the key in three parts; getName takes it as one long.
   */
  void perform(short keyHigh, int keyMiddle, int keyLow);

  String getName(long key);
}
