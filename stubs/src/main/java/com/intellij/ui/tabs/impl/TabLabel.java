// Stand-in for the host platform: the label of one tab.
package com.intellij.ui.tabs.impl;

import com.intellij.ui.tabs.TabInfo;
import javax.swing.JPanel;

public class TabLabel extends JPanel {
  public TabLabel(JBEditorTabs tabs, TabInfo info) {
  }
}
