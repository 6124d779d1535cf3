// Stand-in for the host platform: the result of checking a facet setting.
package com.intellij.facet.ui;

public final class ValidationResult {
  public static final ValidationResult OK = new ValidationResult(null);
  private final String myErrorMessage;

  public ValidationResult(String errorMessage) {
    myErrorMessage = errorMessage;
  }

  public String getErrorMessage() {
    return myErrorMessage;
  }

  public boolean isOk() {
    return myErrorMessage == null;
  }
}
