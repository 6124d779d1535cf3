package com.intellij.ide.J.a.J;

/**
 * The controller of the licence dialog: it opens, refreshes, applies and closes the dialog's state.
 */
public interface JT {
  void Y(long key);

  void n(long key);

  void N(short keyHigh, int keyMiddle, int keyLow);

  void K(long key);

  void P(short keyHigh, int keyMiddle, int keyLow);
}
