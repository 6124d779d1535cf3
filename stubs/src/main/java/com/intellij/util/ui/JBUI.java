// Stand-in for the host platform: scaled UI sizes.
package com.intellij.util.ui;

import javax.swing.border.Border;
import java.awt.Color;
import java.awt.Insets;
import javax.swing.BorderFactory;

public final class JBUI {
  private JBUI() {
  }

  public static Insets emptyInsets() {
    return new Insets(0, 0, 0, 0);
  }

  /**
   * Plain unscaled Insets here; the platform returns JBInsets scaled to the screen.
   */
  public static Insets insets(int top, int left, int bottom, int right) {
    return new Insets(top, left, bottom, right);
  }

  public static Insets insetsTop(int top) {
    return new Insets(top, 0, 0, 0);
  }

  public static Insets insetsBottom(int bottom) {
    return new Insets(0, 0, bottom, 0);
  }

  /**
   * Returns the size unchanged; the platform multiplies by the user scale, so 10 gives 20 at 200%.
   */
  public static int scale(int size) {
    return size;
  }

  /**
   * These empty borders stay unscaled, unlike the platform's.
   */
  public static final class Borders {
    private Borders() {
    }

    public static Border empty() {
      return BorderFactory.createEmptyBorder();
    }

    public static Border empty(int offset) {
      return BorderFactory.createEmptyBorder(offset, offset, offset, offset);
    }

    public static Border empty(int vertical, int horizontal) {
      return BorderFactory.createEmptyBorder(vertical, horizontal, vertical, horizontal);
    }

    public static Border empty(int top, int left, int bottom, int right) {
      return BorderFactory.createEmptyBorder(top, left, bottom, right);
    }

    public static Border emptyRight(int right) {
      return BorderFactory.createEmptyBorder(0, 0, 0, right);
    }

    public static Border compound(Border outside, Border inside) {
      return BorderFactory.createCompoundBorder(outside, inside);
    }

    public static Border emptyTop(int top) {
      return BorderFactory.createEmptyBorder(top, 0, 0, 0);
    }

    public static Border customLine(Color color) {
      return customLine(color, 1, 1, 1, 1);
    }

    public static Border customLine(Color color, int top, int left, int bottom, int right) {
      return BorderFactory.createMatteBorder(top, left, bottom, right, color);
    }
  }

  /**
   * Fixed light-theme values here; the platform reads them from the current theme.
   */
  public static final class CurrentTheme {
    private CurrentTheme() {
    }

    public static final class LicenseDialog {
      private LicenseDialog() {
      }

      public static Color getSeparatorColor() {
        return new Color(0xEBECF0);
      }
    }

    public static final class Banner {
      public static final Color WARNING_BACKGROUND = new Color(0xFFF6DE);

      private Banner() {
      }
    }

    public static final class Popup {
      private Popup() {
      }

      public static Insets headerInsets() {
        return new Insets(8, 12, 8, 12);
      }

      /**
       * The flag is ignored here; the platform has separate active and inactive colors.
       */
      public static Color headerBackground(boolean active) {
        return new Color(0xF7F8FA);
      }

      public static Color separatorColor() {
        return new Color(0xEBECF0);
      }
    }

    public static final class MainToolbar {
      private MainToolbar() {
      }

      public static final class Dropdown {
        private Dropdown() {
        }

        public static Insets borderInsets() {
          return new Insets(3, 8, 3, 8);
        }
      }

      public static final class Button {
        private Button() {
        }

        public static com.intellij.ui.JBValue hoverArc() {
          return new com.intellij.ui.JBValue(8);
        }
      }
    }

    public static final class Validator {
      private Validator() {
      }

      public static Color errorBackgroundColor() {
        return new Color(0xFFF2F3);
      }

      public static Color errorBorderColor() {
        return new Color(0xE53E4D);
      }

      public static Color warningBackgroundColor() {
        return new Color(0xFFF8E3);
      }
    }

    public static final class StatusBar {
      private StatusBar() {
      }

      public static final class Widget {
        private Widget() {
        }

        public static String borderName() {
          return "StatusBar.Widget.border";
        }

        public static String iconBorderName() {
          return "StatusBar.Widget.iconBorder";
        }
      }
    }
  }

  /** The scale of a pixel on the screen; the stand-in's screen is not scaled. */
  public static float pixScale() {
    return 1f;
  }
}
