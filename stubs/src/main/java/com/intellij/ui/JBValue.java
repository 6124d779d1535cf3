// Stand-in for the host platform: a size that follows the UI scale (the stand-in's screen is not scaled).
package com.intellij.ui;

public class JBValue {
  private final float myValue;

  public JBValue(float value) {
    myValue = value;
  }

  public float getFloat() {
    return myValue;
  }
}
