// Stand-in for the host platform: gives types of Python elements (extension point Pythonid.typeProvider).
package com.jetbrains.python.psi.types;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.util.Ref;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyCallSiteExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyNamedParameter;
import com.jetbrains.python.psi.PyReferenceExpression;

/**
 * Holds only four of the platform's methods; others, such as getCallableType, are left out.
 */
public interface PyTypeProvider {
  ExtensionPointName<PyTypeProvider> EP_NAME = ExtensionPointName.create("Pythonid.typeProvider");

  PyType getReferenceExpressionType(PyReferenceExpression referenceExpression, TypeEvalContext context);

  Ref<PyType> getReferenceType(PsiElement referenceTarget, TypeEvalContext context, PsiElement anchor);

  Ref<PyType> getParameterType(PyNamedParameter param, PyFunction func, TypeEvalContext context);

  Ref<PyType> getCallType(PyFunction function, PyCallSiteExpression callSite, TypeEvalContext context);
}
