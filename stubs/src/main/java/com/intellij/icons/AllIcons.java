// Stand-in for the host platform: the IDE's icon set; each icon is an empty image.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AllIcons {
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
  }

  public static final class Ide {
    public static final Icon External_link_arrow = new ImageIcon();
  }

  public static final class Toolwindows {
    public static final Icon ToolWindowProject = new ImageIcon();
  }
}
