// Stand-in for the host platform: a parameter of a function.
package com.jetbrains.python.psi;

public interface PyParameter extends PyElement {
  default PyNamedParameter getAsNamed() {
    return null;
  }

  default PyExpression getDefaultValue() {
    return null;
  }

}
