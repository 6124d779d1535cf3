// Stand-in for the host platform: a Python expression.
package com.jetbrains.python.psi;

public interface PyExpression extends PyTypedElement, PyElement {
  PyExpression[] EMPTY_ARRAY = new PyExpression[0];
}
