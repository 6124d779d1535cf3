// Stand-in for the host platform: checks a facet setting.
package com.intellij.facet.ui;

public abstract class FacetEditorValidator {
  public abstract ValidationResult check();
}
