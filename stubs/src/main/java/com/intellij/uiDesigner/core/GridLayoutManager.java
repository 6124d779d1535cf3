// Stand-in for the host platform: the layout of a form: a grid of rows and columns.
package com.intellij.uiDesigner.core;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class GridLayoutManager extends GridBagLayout {
  public GridLayoutManager(int rowCount, int columnCount, Insets margin, int hGap, int vGap, boolean sameSizeHorizontally,
                           boolean sameSizeVertically) {
  }

  @Override
  public void addLayoutComponent(Component comp, Object constraints) {
    if (constraints instanceof GridConstraints) {
      GridConstraints grid = (GridConstraints)constraints;
      GridBagConstraints bag = new GridBagConstraints();
      bag.gridx = grid.myColumn;
      bag.gridy = grid.myRow;
      bag.gridwidth = grid.myColSpan;
      bag.gridheight = grid.myRowSpan;
      bag.fill = grid.myFill;
      bag.weightx = grid.myFill == 0 ? 0 : 1;
      constraints = bag;
    }
    super.addLayoutComponent(comp, constraints);
  }
}
