// Stand-in for the host platform: moves a window when its component is dragged (the stand-in moves nothing).
package com.intellij.ui;

import java.awt.Component;
import java.awt.event.MouseAdapter;

public class WindowMoveListener extends MouseAdapter {
  public WindowMoveListener(Component content) {
  }
}
