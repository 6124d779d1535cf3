// Stand-in for the host platform: whether the new UI is on (the `ide.experimental.ui` registry key).
package com.intellij.ui;

import com.intellij.openapi.util.registry.Registry;

public final class ExperimentalUI {
  public static boolean isNewUI() {
    return Registry.is("ide.experimental.ui", true);
  }
}
