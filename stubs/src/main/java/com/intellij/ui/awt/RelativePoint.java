// Stand-in for the host platform: a point relative to a component.
package com.intellij.ui.awt;

import java.awt.Component;
import java.awt.Point;

public class RelativePoint {
  public RelativePoint(Component component, Point point) {
  }
}
