// Stand-in for the host platform: a named parameter of a function.
package com.jetbrains.python.psi;

public interface PyNamedParameter extends PyParameter, com.intellij.psi.PsiNamedElement, PyTypedElement {
  /** Whether this is the first parameter of a method (self). */
  default boolean isSelf() {
    PyFunction function = com.intellij.psi.util.PsiTreeUtil.getParentOfType(this, PyFunction.class);
    if (function == null || function.getContainingClass() == null) return false;
    PyParameter[] parameters = function.getParameterList().getParameters();
    // Unlike the host, static methods are not excluded.
    return parameters.length > 0 && parameters[0] == this;
  }
}
