// Stand-in for the host platform: shows the first failing check of a facet editor.
package com.intellij.facet.impl.ui;

import com.intellij.facet.ui.FacetEditorValidator;
import com.intellij.facet.ui.FacetValidatorsManager;
import com.intellij.facet.ui.ValidationResult;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Shows the first failing check's message; componentsToWatch is ignored here, while the platform's
 * panel rechecks when a watched component changes.
 */
public class FacetErrorPanel {
  private final JLabel myLabel = new JLabel();
  private final List<FacetEditorValidator> myValidators = new ArrayList<>();

  public JComponent getComponent() {
    return myLabel;
  }

  public FacetValidatorsManager getValidatorsManager() {
    return new FacetValidatorsManager() {
      @Override
      public void registerValidator(FacetEditorValidator validator, JComponent... componentsToWatch) {
        myValidators.add(validator);
      }

      @Override
      public void validate() {
        String error = null;
        for (FacetEditorValidator validator : myValidators) {
          ValidationResult result = validator.check();
          if (!result.isOk()) {
            error = result.getErrorMessage();
            break;
          }
        }
        myLabel.setText(error == null ? "" : error);
      }
    };
  }
}
