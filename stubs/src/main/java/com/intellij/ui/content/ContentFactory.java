// Stand-in for the host platform: makes tool-window contents.
package com.intellij.ui.content;

import javax.swing.JComponent;

public class ContentFactory {
  private static final ContentFactory INSTANCE = new ContentFactory();

  public static ContentFactory getInstance() {
    return INSTANCE;
  }

  public Content createContent(JComponent component, String displayName, boolean isLockable) {
    return new Content(component);
  }
}
