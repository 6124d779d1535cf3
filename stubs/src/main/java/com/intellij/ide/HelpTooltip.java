// Stand-in for the host platform: a rich tooltip of a component; it keeps its description as the component's tooltip text.
package com.intellij.ide;

import java.awt.Component;
import javax.swing.JComponent;

public class HelpTooltip {
  private String myDescription;

  public HelpTooltip setDescription(String description) {
    myDescription = description;
    return this;
  }

  public void installOn(JComponent component) {
    component.setToolTipText(myDescription);
  }

  public static void dispose(Component component) {
    if (component instanceof JComponent) ((JComponent)component).setToolTipText(null);
  }

  public static void hide(Component component) {
  }
}
