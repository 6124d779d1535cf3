// Stand-in for the host platform: the body of a class or function.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyStatement;
import com.jetbrains.python.psi.PyStatementList;

public class PyStatementListImpl extends PyElementImpl implements PyStatementList {
  public PyStatementListImpl(PyStatement... statements) {
    super(null);
    for (PyStatement statement : statements) addChild(statement);
  }

  @Override
  public PyStatement[] getStatements() {
    return childrenOf(PyStatement.class).toArray(new PyStatement[0]);
  }
}
