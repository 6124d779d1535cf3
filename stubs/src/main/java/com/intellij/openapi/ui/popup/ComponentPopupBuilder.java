// Stand-in for the host platform: builds a popup around a component; only the minimum size is kept.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.project.Project;
import com.intellij.ui.popup.AbstractPopup;
import java.awt.Dimension;
import javax.swing.JComponent;

/**
 * Every setter but setMinSize is ignored here, unlike the platform builder, which applies each
 * setting to the popup.
 */
public class ComponentPopupBuilder {
  private final JComponent myContent;
  private Dimension myMinSize;

  public ComponentPopupBuilder(JComponent content) {
    myContent = content;
  }

  public ComponentPopupBuilder setProject(Project project) {
    return this;
  }

  public ComponentPopupBuilder setRequestFocus(boolean requestFocus) {
    return this;
  }

  public ComponentPopupBuilder setResizable(boolean resizable) {
    return this;
  }

  public ComponentPopupBuilder setMovable(boolean movable) {
    return this;
  }

  public ComponentPopupBuilder setCancelOnClickOutside(boolean cancel) {
    return this;
  }

  public ComponentPopupBuilder setMinSize(Dimension minSize) {
    myMinSize = minSize;
    return this;
  }

  public ComponentPopupBuilder setLocateWithinScreenBounds(boolean within) {
    return this;
  }

  public JBPopup createPopup() {
    return new AbstractPopup(myContent, myMinSize);
  }
}
