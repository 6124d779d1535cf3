// Stand-in for the host platform: an expression used as a statement.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyExpressionStatement;

public class PyExpressionStatementImpl extends PyElementImpl implements PyExpressionStatement {
  public PyExpressionStatementImpl(PyExpression expression) {
    super(null);
    addChild(expression);
  }
}
