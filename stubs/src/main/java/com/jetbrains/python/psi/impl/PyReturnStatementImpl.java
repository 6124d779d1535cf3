// Stand-in for the host platform: a return statement.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyReturnStatement;

public class PyReturnStatementImpl extends PyElementImpl implements PyReturnStatement {
  public PyReturnStatementImpl(PyExpression expression) {
    super(null);
    addChild(new PyElementImpl("return "));
    addChild(expression);
  }

  @Override
  public PyExpression getExpression() {
    return childOf(PyExpression.class);
  }
}
