package com.intellij.ide.J.a.J;

/**
 * The registration of a listener or derived value in the licence dialog's property store: removing it stops it.
 */
@FunctionalInterface
public interface r {
  void remove();
}
