// Stand-in for the host platform: how action buttons paint their backgrounds.
package com.intellij.openapi.actionSystem.ex;

import java.awt.Graphics;
import javax.swing.JComponent;

public abstract class ActionButtonLook {
  public static final ActionButtonLook SYSTEM_LOOK = new ActionButtonLook() {
  };

  public void paintBackground(Graphics g, JComponent component) {
    g.setColor(component.getBackground());
    g.fillRect(0, 0, component.getWidth(), component.getHeight());
  }

  public void updateUI() {
  }
}
