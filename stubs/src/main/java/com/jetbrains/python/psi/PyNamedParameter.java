// Stand-in for the host platform: a named parameter of a function.
package com.jetbrains.python.psi;

public interface PyNamedParameter extends PyParameter, com.intellij.psi.PsiNamedElement, PyTypedElement {
  @Override
  default PyNamedParameter getAsNamed() {
    return this;
  }

  default boolean isPositionalContainer() {
    return false;
  }

  default boolean isKeywordContainer() {
    return false;
  }
}
