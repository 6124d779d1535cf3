// Stand-in for the host platform: the arguments of a call.
package com.jetbrains.python.psi;

public interface PyArgumentList extends PyElement {
  PyExpression[] getArguments();

  default PyCallExpression getCallExpression() {
    return getParent() instanceof PyCallExpression ? (PyCallExpression)getParent() : null;
  }

  /** The argument given for the parameter, by keyword or else by position. */
  default PyExpression getValueExpressionForParam(com.jetbrains.python.FunctionParameter parameter) {
    String name = parameter.getName();
    if (name != null) {
      PyKeywordArgument keyword = getKeywordArgument(name);
      if (keyword != null) return keyword.getValueExpression();
    }
    int position = parameter.getPosition();
    PyExpression[] arguments = getArguments();
    return position >= 0 && position < arguments.length && !(arguments[position] instanceof PyKeywordArgument) ? arguments[position] : null;
  }

  default PyKeywordArgument getKeywordArgument(String name) {
    for (PyExpression argument : getArguments()) {
      if (argument instanceof PyKeywordArgument && name.equals(((PyKeywordArgument)argument).getKeyword())) return (PyKeywordArgument)argument;
    }
    return null;
  }
}
