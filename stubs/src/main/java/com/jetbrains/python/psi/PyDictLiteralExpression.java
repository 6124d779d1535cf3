// Stand-in for the host platform: a dict literal.
package com.jetbrains.python.psi;

public interface PyDictLiteralExpression extends PySequenceExpression {
  @Override
  PyKeyValueExpression[] getElements();
}
