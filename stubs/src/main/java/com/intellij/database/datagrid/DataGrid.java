// Stand-in for the host platform's data grid: the grid showing a table.
package com.intellij.database.datagrid;

public interface DataGrid {
  GridPanel getPanel();
}
