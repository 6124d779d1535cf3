// Stand-in for the host platform: runs the checks of a facet editor.
package com.intellij.facet.ui;

import javax.swing.JComponent;

public interface FacetValidatorsManager {
  void registerValidator(FacetEditorValidator validator, JComponent... componentsToWatch);

  void validate();
}
