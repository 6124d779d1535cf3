// Stand-in for the host platform: where a component sits in a form grid.
package com.intellij.uiDesigner.core;

import java.awt.Dimension;

public class GridConstraints {
  final int myRow;
  final int myColumn;
  final int myRowSpan;
  final int myColSpan;
  final int myFill;

  public GridConstraints(int row, int column, int rowSpan, int colSpan, int anchor, int fill, int hSizePolicy, int vSizePolicy,
                         Dimension minimumSize, Dimension preferredSize, Dimension maximumSize) {
    myRow = row;
    myColumn = column;
    myRowSpan = rowSpan;
    myColSpan = colSpan;
    myFill = fill;
  }
}
