// Stand-in for the host platform: how typed text is matched against items in speed search.
package com.intellij.ui;

public class SpeedSearchComparator {
  public SpeedSearchComparator(boolean shouldMatchFromTheBeginning) {
  }
}
