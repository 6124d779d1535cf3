// Stand-in for the host platform: an item one can navigate to.
package com.intellij.navigation;

public interface NavigationItem {
  String getName();
}
