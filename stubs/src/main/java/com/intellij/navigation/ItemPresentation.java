// Stand-in for the host platform: how an item is shown in lists and trees.
package com.intellij.navigation;

import javax.swing.Icon;

public interface ItemPresentation {
  String getPresentableText();

  default String getLocationString() {
    return null;
  }

  Icon getIcon(boolean unused);
}
