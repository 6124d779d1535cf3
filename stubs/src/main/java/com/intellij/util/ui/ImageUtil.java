// Stand-in for the host platform: images for a graphics configuration.
package com.intellij.util.ui;

import java.awt.GraphicsConfiguration;
import java.awt.image.BufferedImage;

public class ImageUtil {
  /**
   * gc is ignored here; the platform's version sizes the image for that configuration's scale.
   */
  public static BufferedImage createImage(GraphicsConfiguration gc, int width, int height, int type) {
    return new BufferedImage(width, height, type);
  }
}
