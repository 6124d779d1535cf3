package com.intellij.ide.J.a.k;

/**
 * A licence dialog panel that is told to refresh.
 */
interface N {
  void J_4(short keyHigh, int keyMiddle, int keyLow);
}
