// Stand-in for the host platform: the side the tab labels sit on.
package com.intellij.ui.tabs;

public enum JBTabsPosition { right }
