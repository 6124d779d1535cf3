// Stand-in for the host platform: a dict literal.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyDictLiteralExpression;
import com.jetbrains.python.psi.PyKeyValueExpression;

public class PyDictLiteralExpressionImpl extends PyElementImpl implements PyDictLiteralExpression {
  public PyDictLiteralExpressionImpl(PyKeyValueExpression... entries) {
    super(null);
    addChild(new PyElementImpl("{"));
    for (PyKeyValueExpression entry : entries) addChild(entry);
    addChild(new PyElementImpl("}"));
  }

  @Override
  public PyKeyValueExpression[] getElements() {
    return childrenOf(PyKeyValueExpression.class).toArray(new PyKeyValueExpression[0]);
  }
}
