// Stand-in for the host platform: a key: value pair of a dict literal.
package com.jetbrains.python.psi;

public interface PyKeyValueExpression extends PyExpression {
  PyExpression getKey();

  PyExpression getValue();
}
