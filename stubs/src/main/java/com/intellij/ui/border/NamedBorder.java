// Stand-in for the host platform: a border with a name.
package com.intellij.ui.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.border.Border;

public class NamedBorder implements Border {
  private final String name;
  private final Border border;

  public NamedBorder(String name, Border border) {
    this.name = name;
    this.border = border;
  }

  public String getName() {
    return name;
  }

  @Override
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
    border.paintBorder(c, g, x, y, width, height);
  }

  @Override
  public Insets getBorderInsets(Component c) {
    return border.getBorderInsets(c);
  }

  @Override
  public boolean isBorderOpaque() {
    return border.isBorderOpaque();
  }
}
