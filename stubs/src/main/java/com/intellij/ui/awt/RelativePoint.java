// Stand-in for the host platform: a point relative to a component.
package com.intellij.ui.awt;

import java.awt.Component;
import java.awt.Point;
import javax.swing.SwingUtilities;

public class RelativePoint {
  private final Component myComponent;
  private final Point myPoint;

  public RelativePoint(Component component, Point point) {
    myComponent = component;
    myPoint = point;
  }

  public Component getOriginalComponent() {
    return myComponent;
  }

  public Point getOriginalPoint() {
    return myPoint;
  }

  /** The point in screen coordinates, as far as the component's parents place it. */
  public Point getScreenPoint() {
    Point screen = new Point(myPoint);
    SwingUtilities.convertPointToScreen(screen, myComponent);
    return screen;
  }
}
