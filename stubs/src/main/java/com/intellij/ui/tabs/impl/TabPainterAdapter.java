// Stand-in for the host platform: connects a tab painter to a tabs component.
package com.intellij.ui.tabs.impl;

public interface TabPainterAdapter {
}
