// Stand-in for the host platform: a list, tuple, set or dict literal.
package com.jetbrains.python.psi;

public interface PySequenceExpression extends PyExpression {
  PyExpression[] getElements();
}
