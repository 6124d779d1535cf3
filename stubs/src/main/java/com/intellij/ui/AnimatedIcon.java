// Stand-in for the host platform: the busy icon (one empty frame).
package com.intellij.ui;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AnimatedIcon {
  private AnimatedIcon() {
  }

  public static final class Default {
    public static final Icon INSTANCE = new ImageIcon();

    private Default() {
    }
  }
}
