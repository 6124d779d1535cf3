// Stand-in for the host platform: the text a component shows while it is empty (nothing is drawn, so it is not kept).
package com.intellij.util.ui;

public class StatusText {
  public StatusText setText(String text) {
    return this;
  }
}
