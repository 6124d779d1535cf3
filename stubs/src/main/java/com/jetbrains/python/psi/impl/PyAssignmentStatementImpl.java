// Stand-in for the host platform: an assignment statement (target = value).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyExpression;
import java.util.List;

public class PyAssignmentStatementImpl extends PyElementImpl implements PyAssignmentStatement {
  public PyAssignmentStatementImpl(PyExpression target, PyExpression value) {
    super(null);
    addChild(target);
    addChild(new PyElementImpl(" = "));
    addChild(value);
  }

  @Override
  public PyExpression[] getTargets() {
    List<PyExpression> expressions = childrenOf(PyExpression.class);
    return expressions.subList(0, expressions.size() - 1).toArray(PyExpression.EMPTY_ARRAY);
  }

  @Override
  public PyExpression getAssignedValue() {
    List<PyExpression> expressions = childrenOf(PyExpression.class);
    return expressions.get(expressions.size() - 1);
  }
}
