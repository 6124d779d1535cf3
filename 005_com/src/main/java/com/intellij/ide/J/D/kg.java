package com.intellij.ide.J.D;

/**
 * A query for a licence value by name and label key, asked reflectively.
 */
public class kg {
  private final String name;

  public kg(String name, short keyHigh, int keyMiddle, int keyLow) {
    this.name = name;
  }
}
