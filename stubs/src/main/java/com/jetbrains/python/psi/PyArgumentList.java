// Stand-in for the host platform: the arguments of a call.
package com.jetbrains.python.psi;

public interface PyArgumentList extends PyElement {
  PyExpression[] getArguments();

  default PyExpression getKeywordArgument(String name) {
    for (PyExpression argument : getArguments()) {
      if (argument instanceof PyKeywordArgument && name.equals(((PyKeywordArgument)argument).getKeyword())) {
        return ((PyKeywordArgument)argument).getValueExpression();
      }
    }
    return null;
  }
}
