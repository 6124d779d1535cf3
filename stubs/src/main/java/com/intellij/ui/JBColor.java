// Stand-in for the host platform: theme-aware colours (the light theme's).
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  public static final JBColor GRAY = new JBColor(Color.GRAY, Color.GRAY);
  public static final JBColor gray = GRAY;

  public JBColor(int regularRgb, int darkRgb) {
    super(regularRgb, true);
  }

  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
  }

  public static Color background() {
    return Color.WHITE;
  }

  public static Color border() {
    return new Color(0xD1D1D1);
  }
}
