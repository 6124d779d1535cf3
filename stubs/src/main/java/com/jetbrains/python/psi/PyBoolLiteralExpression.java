// Stand-in for the host platform: the True or False literal.
package com.jetbrains.python.psi;

public interface PyBoolLiteralExpression extends PyExpression {
  boolean getValue();
}
