// Stand-in for the host platform: how an action shows; the stand-in's actions are always enabled and visible.
package com.intellij.openapi.actionSystem;

public final class Presentation {
  public boolean isEnabledAndVisible() {
    return true;
  }
}
