// Stand-in for the host platform: a key: value pair of a dict literal.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyKeyValueExpression;

public class PyKeyValueExpressionImpl extends PyElementImpl implements PyKeyValueExpression {
  public PyKeyValueExpressionImpl(PyExpression key, PyExpression value) {
    super(null);
    addChild(key);
    addChild(new PyElementImpl(": "));
    addChild(value);
  }

  @Override
  public PyExpression getKey() {
    return childrenOf(PyExpression.class).get(0);
  }

  @Override
  public PyExpression getValue() {
    return childrenOf(PyExpression.class).get(1);
  }
}
