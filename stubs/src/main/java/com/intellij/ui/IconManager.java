// Stand-in for the host platform: loads the plug-ins' icons (the stand-in draws none: an empty icon of the standard size).
package com.intellij.ui;

import javax.swing.Icon;

public class IconManager {
  private static final IconManager INSTANCE = new IconManager();

  public static IconManager getInstance() {
    return INSTANCE;
  }

  /**
   * Every icon is a blank 16 by 16 image here, so the path is ignored.
   */
  public Icon loadRasterizedIcon(String path, ClassLoader classLoader, long cacheKey, int flags) {
    return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
  }

  /**
   * The new-UI path is ignored here, even with the new UI on.
   */
  public Icon loadRasterizedIcon(String path, String expUIPath, ClassLoader classLoader, long cacheKey, int flags) {
    return loadRasterizedIcon(path, classLoader, cacheKey, flags);
  }
}
