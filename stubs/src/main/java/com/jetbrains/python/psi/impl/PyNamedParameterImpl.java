// Stand-in for the host platform: a named parameter of a function.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyNamedParameter;
import com.jetbrains.python.psi.types.PyClassTypeImpl;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.TypeEvalContext;

public class PyNamedParameterImpl extends PyElementImpl implements PyNamedParameter {
  private final String myName;

  public PyNamedParameterImpl(String name) {
    super(name);
    myName = name;
  }

  @Override
  public String getName() {
    return myName;
  }

  /** self is an instance of the method's class. */
  @Override
  public PyType getType(TypeEvalContext context, TypeEvalContext.Key key) {
    if (!isSelf()) return null;
    PyClass cls = com.intellij.psi.util.PsiTreeUtil.getParentOfType(this, PyFunction.class).getContainingClass();
    return new PyClassTypeImpl(cls, false);
  }
}
