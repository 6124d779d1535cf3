package com.intellij.ide.codewithme.session;

import com.intellij.ui.components.JBBox;

/**
 * An empty box that keeps space in a row.
 */
final class SpacerBox extends JBBox {
  /**
   * The axis is a BoxLayout constant such as X_AXIS or Y_AXIS.
   */
  SpacerBox(int axis) {
    super(axis);
  }
}
