package com.intellij.ide.sharing.ui;

/**
 * A wizard step that applies the state it is navigated to.
 */
interface Navigable {
  /**
   * The key comes in three parts.
   */
  void applyState(short keyHigh, int keyMiddle, int keyLow);
}
