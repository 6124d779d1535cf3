// Stand-in for the host platform: icon helpers.
package com.intellij.util;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public final class IconUtil {
  private IconUtil() {
  }

  /** The icon drawn at the given size. */
  public static Icon toSize(Icon icon, int width, int height) {
    BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()), BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    icon.paintIcon(null, g, 0, 0);
    g.dispose();
    return new ImageIcon(image.getScaledInstance(width, height, Image.SCALE_SMOOTH));
  }
}
