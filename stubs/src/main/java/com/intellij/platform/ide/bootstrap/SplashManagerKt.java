// Stand-in for the host platform: the splash screen; there is none here.
package com.intellij.platform.ide.bootstrap;

import java.awt.Window;

public final class SplashManagerKt {
  private SplashManagerKt() {
  }

  public static void hideSplashBeforeShow(Window window) {
  }

  public static void hideSplash() {
  }
}
