// Stand-in for the host platform: the UI font (unscaled).
package com.intellij.util.ui;

import java.awt.Font;

/**
 * Fixed Dialog fonts here; the platform derives them from the scaled label font.
 */
public class JBFont extends Font {
  private JBFont(Font font) {
    super(font);
  }

  public static JBFont h1() {
    return new JBFont(new Font(Font.DIALOG, Font.BOLD, 20));
  }

  public static JBFont regular() {
    return new JBFont(new Font(Font.DIALOG, Font.PLAIN, 13));
  }

  public static JBFont label() {
    return regular();
  }

  public static JBFont small() {
    return new JBFont(new Font(Font.DIALOG, Font.PLAIN, 11));
  }

  public JBFont biggerOn(float size) {
    return new JBFont(deriveFont(getSize2D() + size));
  }

  public JBFont asBold() {
    return new JBFont(deriveFont(Font.BOLD));
  }
}
