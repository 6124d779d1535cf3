// Stand-in for the host platform: the True or False literal.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyBoolLiteralExpression;

public class PyBoolLiteralExpressionImpl extends PyElementImpl implements PyBoolLiteralExpression {
  private final boolean myValue;

  public PyBoolLiteralExpressionImpl(boolean value) {
    super(value ? "True" : "False");
    myValue = value;
  }

  @Override
  public boolean getValue() {
    return myValue;
  }
}
