package com.intellij.ide.J.a;

/**
 * A product as the licence dialog names it.
 */
public interface s {
  String v();
}
