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

  /** A parameter parsed from the node, named by its text. */
  public PyNamedParameterImpl(com.intellij.lang.ASTNode astNode) {
    this(astNode.getText());
  }

  public PyNamedParameterImpl(com.jetbrains.python.psi.stubs.PyNamedParameterStub stub, com.intellij.psi.stubs.IStubElementType<?, ?> nodeType) {
    this(stub.getName());
  }

  protected <T> T findChildByClass(Class<T> aClass) {
    return childOf(aClass);
  }

  protected <T extends com.intellij.psi.PsiElement> T getStubOrPsiParentOfType(Class<T> parentClass) {
    return com.intellij.psi.util.PsiTreeUtil.getParentOfType(this, parentClass);
  }

  /** The function whose parameter list holds this parameter. */
  protected com.jetbrains.python.psi.PyCallable getContainingCallable(com.jetbrains.python.psi.PyParameterList parameterList) {
    return parameterList.getParent() instanceof com.jetbrains.python.psi.PyCallable callable ? callable : null;
  }

  @Override
  public String getName() {
    return myName;
  }

  /** self is an instance of the method's class. */
  @Override
  public PyType getType(TypeEvalContext context, TypeEvalContext.Key key) {
    // Only self gets a type in this stub, while the platform also uses annotations, type comments
    // and default values.
    if (!isSelf()) return null;
    PyClass cls = com.intellij.psi.util.PsiTreeUtil.getParentOfType(this, PyFunction.class).getContainingClass();
    return new PyClassTypeImpl(cls, false);
  }
}
