// Stand-in for the host platform: grid-bag constraints that step through cells, with defaults for every cell.
package com.intellij.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBag extends GridBagConstraints {
  private int defaultFill = NONE;
  private int defaultAnchor = CENTER;
  private double defaultWeightX;
  private double defaultWeightY;

  public GridBag() {
    gridx = -1;
    gridy = -1;
  }

  public GridBag setDefaultFill(int value) {
    defaultFill = value;
    return this;
  }

  public GridBag setDefaultAnchor(int value) {
    defaultAnchor = value;
    return this;
  }

  public GridBag setDefaultWeightX(double value) {
    defaultWeightX = value;
    return this;
  }

  public GridBag setDefaultWeightY(double value) {
    defaultWeightY = value;
    return this;
  }

  /** Moves to the start of the next row. */
  public GridBag nextLine() {
    gridy++;
    gridx = -1;
    return this;
  }

  /** Moves to the next cell, with the default settings. */
  public GridBag next() {
    gridx++;
    gridwidth = 1;
    fill = defaultFill;
    anchor = defaultAnchor;
    weightx = defaultWeightX;
    weighty = defaultWeightY;
    insets = defaultInsets;
    ipadx = defaultPaddingX;
    return this;
  }

  private int defaultPaddingX;
  private Insets defaultInsets = new Insets(0, 0, 0, 0);

  public GridBag setDefaultPaddingX(int value) {
    defaultPaddingX = value;
    return this;
  }

  public GridBag setDefaultInsets(Insets value) {
    defaultInsets = value;
    return this;
  }

  /**
   * Applies only if the next cell is that column, then stays the default for all later cells; the
   * platform keeps one default per column.
   */
  public GridBag setDefaultWeightX(int column, double value) {
    if (gridx + 1 == column) defaultWeightX = value;
    return this;
  }

  public GridBag insets(int top, int left, int bottom, int right) {
    return insets(new Insets(top, left, bottom, right));
  }

  public GridBag insetBottom(int bottom) {
    insets = new Insets(insets.top, insets.left, bottom, insets.right);
    return this;
  }

  public GridBag coverLine(int cells) {
    gridwidth = cells;
    return this;
  }

  public GridBag insets(Insets value) {
    insets = value;
    return this;
  }

  public GridBag fillCellNone() {
    fill = NONE;
    return this;
  }

  public GridBag weightx(double value) {
    weightx = value;
    return this;
  }

  public GridBag coverLine() {
    gridwidth = REMAINDER;
    return this;
  }

  public GridBag insetTop(int top) {
    insets = new Insets(top, insets.left, insets.bottom, insets.right);
    return this;
  }

  public GridBag weighty(double value) {
    weighty = value;
    return this;
  }
}
