package com.intellij.ide.J.D;

/**
 * A query for a licence value by name, asked reflectively.
 */
public class JX {
  private final String name;

  public JX(String name) {
    this.name = name;
  }
}
