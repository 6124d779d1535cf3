// Stand-in for the host platform: a type provider that knows no types unless it overrides a method.
package com.jetbrains.python.psi.types;

import com.intellij.openapi.util.Ref;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyCallSiteExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyNamedParameter;
import com.jetbrains.python.psi.PyReferenceExpression;

public abstract class PyTypeProviderBase implements PyTypeProvider {
  @Override
  public PyType getReferenceExpressionType(PyReferenceExpression referenceExpression, TypeEvalContext context) {
    return null;
  }

  @Override
  public Ref<PyType> getReferenceType(PsiElement referenceTarget, TypeEvalContext context, PsiElement anchor) {
    return null;
  }

  @Override
  public Ref<PyType> getParameterType(PyNamedParameter param, PyFunction func, TypeEvalContext context) {
    return null;
  }

  @Override
  public Ref<PyType> getCallType(PyFunction function, PyCallSiteExpression callSite, TypeEvalContext context) {
    return null;
  }
}
