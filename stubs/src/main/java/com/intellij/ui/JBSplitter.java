// Stand-in for the host platform: a panel split in two, side by side or one above the other.
package com.intellij.ui;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class JBSplitter extends JPanel {
  private final boolean vertical;
  private final float proportion;
  private JComponent first;
  private JComponent second;

  public JBSplitter(boolean vertical, float proportion) {
    this.vertical = vertical;
    this.proportion = proportion;
  }

  public boolean getOrientation() {
    return vertical;
  }

  public float getProportion() {
    return proportion;
  }

  public JComponent getFirstComponent() {
    return first;
  }

  /**
   * The component is only stored here; unlike the platform, it is never added to the panel or laid
   * out.
   */
  public void setFirstComponent(JComponent component) {
    first = component;
  }

  public JComponent getSecondComponent() {
    return second;
  }

  public void setSecondComponent(JComponent component) {
    second = component;
  }
}
