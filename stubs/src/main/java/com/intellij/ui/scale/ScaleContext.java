// Stand-in for the host platform: the scale a component is painted at (always 1 here).
package com.intellij.ui.scale;

import java.awt.Component;

public final class ScaleContext {
  private ScaleContext() {
  }

  public static ScaleContext create() {
    return new ScaleContext();
  }

  public static ScaleContext create(Component component) {
    return new ScaleContext();
  }
}
