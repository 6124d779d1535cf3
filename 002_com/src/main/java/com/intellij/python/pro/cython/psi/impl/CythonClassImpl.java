package com.intellij.python.pro.cython.psi.impl;

import com.intellij.python.pro.cython.psi.CythonClass;
import com.intellij.python.pro.cython.psi.CythonNameDecl;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyStatement;
import com.jetbrains.python.psi.impl.PyClassImpl;

/**
 * A Cython class with its body; a C++ class when declared with `cppclass`.
 */
public class CythonClassImpl extends PyClassImpl implements CythonClass {
  private final boolean myCppClass;

  public CythonClassImpl(String name, boolean cppClass, PyStatement... body) {
    super(name, PyExpression.EMPTY_ARRAY, body);
    myCppClass = cppClass;
  }

  @Override
  public boolean isCppClass() {
    return myCppClass;
  }

  @Override
  public CythonNameDecl getNameDecl() {
    return null;
  }

  @Override
  public boolean isForwardDeclaration() {
    return getStatementList().getStatements().length == 0;
  }
}
