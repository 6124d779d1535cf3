// Stand-in for the host platform: the side of the frame a tool window sits on.
package com.intellij.openapi.wm;

/**
 * The four sides of the frame, with a horizontal flag and a lookup from text; in this stub,
 * unknown text gives LEFT, where the platform's fromText throws.
 */
public final class ToolWindowAnchor {
  public static final ToolWindowAnchor TOP = new ToolWindowAnchor(true);
  public static final ToolWindowAnchor LEFT = new ToolWindowAnchor(false);
  public static final ToolWindowAnchor BOTTOM = new ToolWindowAnchor(true);
  public static final ToolWindowAnchor RIGHT = new ToolWindowAnchor(false);

  private final boolean myHorizontal;

  private ToolWindowAnchor(boolean horizontal) {
    myHorizontal = horizontal;
  }

  public boolean isHorizontal() {
    return myHorizontal;
  }

  public static ToolWindowAnchor fromText(String anchor) {
    return switch (anchor) {
      case "top" -> TOP;
      case "bottom" -> BOTTOM;
      case "right" -> RIGHT;
      default -> LEFT;
    };
  }
}
