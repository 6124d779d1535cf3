// Stand-in for the host platform: paints tab labels (the stand-in paints nothing).
package com.intellij.ui.tabs;

public interface JBTabPainter {
  JBTabPainter DEFAULT = new JBTabPainter() {
  };
}
