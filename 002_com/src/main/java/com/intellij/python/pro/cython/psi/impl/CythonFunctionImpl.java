package com.intellij.python.pro.cython.psi.impl;

import com.intellij.python.pro.cython.psi.CythonFunction;
import com.intellij.python.pro.cython.psi.CythonNameDecl;
import com.jetbrains.python.psi.PyParameter;
import com.jetbrains.python.psi.PyStatement;
import com.jetbrains.python.psi.impl.PyFunctionImpl;

import java.util.List;

/**
 * A Cython function with its parameters and body.
 */
public class CythonFunctionImpl extends PyFunctionImpl implements CythonFunction {
  public CythonFunctionImpl(String name, List<? extends PyParameter> parameters, PyStatement... body) {
    super(name, parameters, body);
  }

  @Override
  public CythonNameDecl getNameDecl() {
    return null;
  }

  @Override
  public boolean isForwardDeclaration() {
    return false;
  }
}
