// Stand-in for the host platform: evaluates constant Python expressions.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyBoolLiteralExpression;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;

public class PyEvaluator {
  public static Object evaluate(PyExpression expression) {
    if (expression instanceof PyStringLiteralExpression) return ((PyStringLiteralExpression)expression).getStringValue();
    if (expression instanceof PyBoolLiteralExpression) return ((PyBoolLiteralExpression)expression).getValue();
    return null;
  }

  public static <T> T evaluate(PyExpression expression, Class<T> resultType) {
    Object result = evaluate(expression);
    return resultType.isInstance(result) ? resultType.cast(result) : null;
  }

  public static Boolean evaluateAsBoolean(PyExpression expression) {
    return evaluate(expression, Boolean.class);
  }
}
