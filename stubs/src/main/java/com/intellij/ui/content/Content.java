// Stand-in for the host platform: one content (tab) of a tool window.
package com.intellij.ui.content;

import javax.swing.JComponent;

public class Content {
  private final JComponent myComponent;
  private boolean myCloseable = true;

  public Content(JComponent component) {
    myComponent = component;
  }

  public JComponent getComponent() {
    return myComponent;
  }

  public boolean isCloseable() {
    return myCloseable;
  }

  public void setCloseable(boolean closeable) {
    myCloseable = closeable;
  }
}
