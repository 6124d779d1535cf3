// Stand-in for the host platform: a call: a callee and its arguments.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyArgumentList;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyExpression;

public class PyCallExpressionImpl extends PyElementImpl implements PyCallExpression {
  public PyCallExpressionImpl(PyExpression callee, PyExpression... arguments) {
    super(null);
    addChild(callee);
    addChild(new PyArgumentListImpl(arguments));
  }

  @Override
  public PyExpression getCallee() {
    return childOf(PyExpression.class);
  }

  @Override
  public PyArgumentList getArgumentList() {
    return childOf(PyArgumentList.class);
  }
}
