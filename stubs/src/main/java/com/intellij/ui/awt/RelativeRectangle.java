// Stand-in for the host platform: a rectangle relative to a component.
package com.intellij.ui.awt;

import java.awt.Rectangle;
import javax.swing.JComponent;

public class RelativeRectangle {
  private final JComponent myComponent;

  public RelativeRectangle(JComponent component) {
    myComponent = component;
  }

  public Rectangle getRectangle() {
    return myComponent.getBounds();
  }
}
