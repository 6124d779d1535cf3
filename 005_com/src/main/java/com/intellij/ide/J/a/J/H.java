package com.intellij.ide.J.a.J;

/**
 * A licence dialog item that takes part in enabling other items and is refreshed.
 */
public interface H {
  void J(long seed, I item, boolean enabled);

  void c(long seed);
}
