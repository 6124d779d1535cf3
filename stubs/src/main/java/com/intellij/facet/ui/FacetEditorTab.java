// Stand-in for the host platform: a tab of the facet settings editor.
package com.intellij.facet.ui;

import javax.swing.JComponent;

public abstract class FacetEditorTab {
  public abstract String getDisplayName();

  public abstract JComponent createComponent();

  public abstract boolean isModified();

  public void apply() throws com.intellij.openapi.options.ConfigurationException {
  }

  public void reset() {
  }

  public String getHelpTopic() {
    return null;
  }
}
