// Stand-in for the host platform: typing in a table selects the matching row (a plain stand-in: it selects nothing).
package com.intellij.ui;

import javax.swing.JTable;

public class TableSpeedSearch {
  private TableSpeedSearch() {
  }

  public static TableSpeedSearch installOn(JTable table) {
    return new TableSpeedSearch();
  }

  public void setComparator(SpeedSearchComparator comparator) {
  }
}
