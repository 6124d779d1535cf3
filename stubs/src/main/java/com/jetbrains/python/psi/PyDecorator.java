// Stand-in for the host platform: a decorator (@name(...)).
package com.jetbrains.python.psi;

public interface PyDecorator extends PyCallExpression {
  /** The expression after the @. */
  default PyExpression getExpression() {
    return this;
  }

  default String getName() {
    PyExpression callee = getCallee();
    return callee instanceof PyReferenceExpression ? ((PyReferenceExpression)callee).getReferencedName() : null;
  }
}
