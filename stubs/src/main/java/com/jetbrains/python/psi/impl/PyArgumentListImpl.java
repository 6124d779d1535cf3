// Stand-in for the host platform: the arguments of a call.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyArgumentList;
import com.jetbrains.python.psi.PyExpression;

public class PyArgumentListImpl extends PyElementImpl implements PyArgumentList {
  public PyArgumentListImpl(PyExpression... arguments) {
    super(null);
    addChild(new PyElementImpl("("));
    for (int i = 0; i < arguments.length; i++) {
      if (i > 0) addChild(new PyElementImpl(", "));
      addChild(arguments[i]);
    }
    addChild(new PyElementImpl(")"));
  }

  @Override
  public PyExpression[] getArguments() {
    return childrenOf(PyExpression.class).toArray(PyExpression.EMPTY_ARRAY);
  }
}
