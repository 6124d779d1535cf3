// Stand-in for the host platform: helpers on Python calls.
package com.jetbrains.python.psi.impl;

import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFunction;

public final class PyCallExpressionHelper {
  private PyCallExpressionHelper() {
  }

  /** The class the callee names (the class itself, or the class of a called __init__). */
  public static PyClass resolveCalleeClass(PyCallExpression call) {
    PyExpression callee = call.getCallee();
    PsiElement resolved = callee == null || callee.getReference() == null ? null : callee.getReference().resolve();
    if (resolved instanceof PyClass) return (PyClass)resolved;
    if (resolved instanceof PyFunction && "__init__".equals(((PyFunction)resolved).getName())) return ((PyFunction)resolved).getContainingClass();
    return null;
  }
}
