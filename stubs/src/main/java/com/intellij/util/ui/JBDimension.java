// Stand-in for the host platform: a size in unscaled pixels.
package com.intellij.util.ui;

import java.awt.Dimension;

public class JBDimension extends Dimension {
  /**
   * Both sizes are kept as given; the platform's version scales them for the screen.
   */
  public JBDimension(int width, int height) {
    super(width, height);
  }
}
