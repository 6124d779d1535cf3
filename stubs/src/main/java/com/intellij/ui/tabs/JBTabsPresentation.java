// Stand-in for the host platform: how a tabs component shows; the stand-in draws nothing, so the settings are only accepted.
package com.intellij.ui.tabs;

public interface JBTabsPresentation {
  JBTabsPresentation setTabsPosition(JBTabsPosition position);

  JBTabsPresentation setTabDraggingEnabled(boolean enabled);

  JBTabsPresentation setEmptyText(String text);
}
