// Stand-in for the host platform: the toolkit's graphics environment of remote screens (the stand-in knows none).
package com.intellij.platform.impl.toolkit;

import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;

public class IdeGraphicsEnvironment {
  private static final IdeGraphicsEnvironment INSTANCE = new IdeGraphicsEnvironment();

  public static IdeGraphicsEnvironment getInstance() {
    return INSTANCE;
  }

  public GraphicsConfiguration findGraphicsConfigurationFor(Rectangle bounds) {
    return null;
  }
}
