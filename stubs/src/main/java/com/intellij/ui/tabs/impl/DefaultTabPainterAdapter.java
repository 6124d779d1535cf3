// Stand-in for the host platform: the usual tab painter adapter.
package com.intellij.ui.tabs.impl;

import com.intellij.ui.tabs.JBTabPainter;

public class DefaultTabPainterAdapter implements TabPainterAdapter {
  public DefaultTabPainterAdapter(JBTabPainter painter) {
  }
}
