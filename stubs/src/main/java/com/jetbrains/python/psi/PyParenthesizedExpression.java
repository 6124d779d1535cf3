// Stand-in for the host platform: an expression in parentheses.
package com.jetbrains.python.psi;

public interface PyParenthesizedExpression extends PyExpression {
  PyExpression getContainedExpression();
}
