package com.intellij.ide.J.D;

/**
 * A query for a licence property by name, asked reflectively.
 */
public class q {
  private final String name;

  public q(String name) {
    this.name = name;
  }
}
