// Stand-in for the host platform's data grid: the panel of a grid.
package com.intellij.database.datagrid;

import javax.swing.JComponent;

public interface GridPanel {
  JComponent getTopComponent();
}
