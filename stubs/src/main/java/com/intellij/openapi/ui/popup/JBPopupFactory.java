// Stand-in for the host platform: makes popups.
package com.intellij.openapi.ui.popup;

import javax.swing.JComponent;

/**
 * One fixed instance that ignores the focus component.
 */
public class JBPopupFactory {
  private static final JBPopupFactory INSTANCE = new JBPopupFactory();

  public static JBPopupFactory getInstance() {
    return INSTANCE;
  }

  public ComponentPopupBuilder createComponentPopupBuilder(JComponent content, JComponent preferableFocusComponent) {
    return new ComponentPopupBuilder(content);
  }
}
