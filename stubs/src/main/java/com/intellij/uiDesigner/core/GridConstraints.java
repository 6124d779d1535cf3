// Stand-in for the host platform: where a component sits in a form grid.
package com.intellij.uiDesigner.core;

import java.awt.Dimension;

/**
 * Keeps only the cell, spans and fill, dropping anchor, size policies and sizes; anchor and fill
 * constants reuse GridBagConstraints values.
 */
public class GridConstraints {
  public static final int ANCHOR_CENTER = java.awt.GridBagConstraints.CENTER;
  public static final int ANCHOR_WEST = java.awt.GridBagConstraints.WEST;
  public static final int FILL_NONE = java.awt.GridBagConstraints.NONE;
  public static final int FILL_BOTH = java.awt.GridBagConstraints.BOTH;
  public static final int SIZEPOLICY_FIXED = 0;
  public static final int SIZEPOLICY_CAN_SHRINK = 1;
  public static final int SIZEPOLICY_CAN_GROW = 2;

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
