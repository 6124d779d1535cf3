// Stand-in for the host platform: scaled UI sizes.
package com.intellij.util.ui;

import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public final class JBUI {
  private JBUI() {
  }

  public static final class Borders {
    public static Border empty(int top, int left, int bottom, int right) {
      return new EmptyBorder(top, left, bottom, right);
    }
  }

  public static final class CurrentTheme {
    public static final class Validator {
      public static java.awt.Color warningBackgroundColor() {
        return new java.awt.Color(0xFFF8E3);
      }
    }
  }
}
