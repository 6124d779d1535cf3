// Stand-in for the host platform: a return statement.
package com.jetbrains.python.psi;

public interface PyReturnStatement extends PyStatement {
  PyExpression getExpression();
}
