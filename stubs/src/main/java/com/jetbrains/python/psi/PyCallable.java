// Stand-in for the host platform: a function or lambda.
package com.jetbrains.python.psi;

public interface PyCallable extends PyTypedElement, com.intellij.psi.PsiNamedElement {
  PyParameterList getParameterList();

  default com.jetbrains.python.psi.types.PyType getReturnType(com.jetbrains.python.psi.types.TypeEvalContext context,
                                                             com.jetbrains.python.psi.types.TypeEvalContext.Key key) {
    return null;
  }

  default String getQualifiedName() {
    // Only the bare name here; the platform prefixes module and class names.
    return getName();
  }
}
