// Stand-in for the host platform: how an action is shown.
package com.intellij.openapi.actionSystem;

public class Presentation {
  private boolean myEnabled = true;
  private boolean myVisible = true;

  public void setEnabledAndVisible(boolean enabled) {
    myEnabled = enabled;
    myVisible = enabled;
  }

  public boolean isEnabled() {
    return myEnabled;
  }

  public boolean isVisible() {
    return myVisible;
  }
}
