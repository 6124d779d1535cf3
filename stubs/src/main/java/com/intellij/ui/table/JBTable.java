// Stand-in for the host platform: a table.
package com.intellij.ui.table;

import javax.swing.JTable;

public class JBTable extends JTable {
  /**
   * Ignored here; the platform table paints alternate rows in stripes.
   */
  public void setStriped(boolean striped) {
  }
}
