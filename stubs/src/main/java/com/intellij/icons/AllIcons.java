// Stand-in for the host platform: the platform's icons (the stand-in's are empty icons of the standard size).
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Only the Gutter and Nodes icons are blank 16 by 16 images; the rest hold no image, so their size
 * is -1, unlike the platform's sized icons.
 */
public final class AllIcons {
  private static Icon empty() {
    return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
  }

  public static final class Gutter {
    public static final Icon ImplementedMethod = empty();
  }

  public static final class Nodes {
    public static final Icon Variable = empty();
  }

  public static final class Actions {
    public static final Icon Back = new ImageIcon();
  }

  public static final class Debugger {
    public static final Icon Console = new ImageIcon();
  }

  public static final class General {
    public static final Icon ContextHelp = new ImageIcon();
    public static final Icon NotificationWarning = new ImageIcon();
    public static final Icon SuccessLogin = new ImageIcon();
    public static final Icon InspectionsOK = new ImageIcon();
    public static final Icon GearPlain = new ImageIcon();
    public static final Icon HideToolWindow = new ImageIcon();
  }

  public static final class Ide {
    public static final Icon External_link_arrow = new ImageIcon();
  }

  public static final class Run {
    public static final Icon Stop = new ImageIcon();
  }

  public static final class Toolwindows {
    public static final Icon ToolWindowProject = new ImageIcon();
  }
}
