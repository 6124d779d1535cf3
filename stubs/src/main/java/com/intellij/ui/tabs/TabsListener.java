// Stand-in for the host platform: told of tab selection and removal.
package com.intellij.ui.tabs;

public interface TabsListener {
  default void selectionChanged(TabInfo oldSelection, TabInfo newSelection) {
  }

  default void tabRemoved(TabInfo tabToRemove) {
  }
}
