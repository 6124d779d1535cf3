// Stand-in for the host platform: a rectangle relative to a component.
package com.intellij.ui.awt;

import javax.swing.JComponent;

public class RelativeRectangle {
  public RelativeRectangle(JComponent component) {
  }
}
