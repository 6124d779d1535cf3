// Stand-in for the host platform: theme-aware colours (the light theme's).
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  public static final JBColor GRAY = new JBColor(Color.GRAY, Color.GRAY);
  public static final JBColor gray = GRAY;

  public JBColor(int regularRgb, int darkRgb) {
    super(regularRgb, true);
  }

  /**
   * The dark colour is ignored here, so the colour never follows a dark theme.
   */
  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
  }

  public static final JBColor PanelBackground = new JBColor(new Color(0xF7F8FA), new Color(0x2B2D30));

  /** The theme's colour of the key; the stand-in has no theme: the default. */
  public static Color namedColor(String propertyName, Color defaultColor) {
    return defaultColor;
  }

  public static Color foreground() {
    return Color.BLACK;
  }

  public static Color background() {
    return Color.WHITE;
  }

  public static Color border() {
    return new Color(0xD1D1D1);
  }
}
