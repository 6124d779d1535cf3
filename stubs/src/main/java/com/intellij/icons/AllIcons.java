// Stand-in for the host platform: the platform's icons (the stand-in's are empty icons of the standard size).
package com.intellij.icons;

import javax.swing.Icon;

public final class AllIcons {
  private static Icon empty() {
    return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
  }

  public static final class Nodes {
    public static final Icon Variable = empty();
  }
}
