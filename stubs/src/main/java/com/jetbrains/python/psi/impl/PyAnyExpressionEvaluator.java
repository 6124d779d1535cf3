// Stand-in for the host platform: evaluates Python expressions, keeping as PSI what is not a constant and following names to their values.
package com.jetbrains.python.psi.impl;

import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import java.util.ArrayList;
import java.util.List;

public class PyAnyExpressionEvaluator extends PyEvaluator {
  private final boolean myEvaluateIterables;

  public PyAnyExpressionEvaluator(boolean evaluateIterables) {
    // Stored but read nowhere in this stub, whereas the platform's evaluator uses the flag to
    // decide whether collection items are evaluated.
    myEvaluateIterables = evaluateIterables;
  }

  @Override
  public Object evaluate(PyExpression expression) {
    Object result = super.evaluate(expression);
    if (result != null) return result;
    if (expression instanceof PyReferenceExpression && expression.getReference() != null) {
      PsiElement target = expression.getReference().resolve();
      if (target instanceof PyTargetExpression) return evaluate(((PyTargetExpression)target).findAssignedValue());
      if (target != null) return target;
    }
    return expression;
  }

  public static <T> T evaluateOne(PyExpression expression, Class<T> resultClass) {
    Object result = new PyAnyExpressionEvaluator(false).evaluate(expression);
    return resultClass.isInstance(result) ? resultClass.cast(result) : null;
  }

  public static String evaluateString(PyExpression expression) {
    return evaluateOne(expression, String.class);
  }

  public static <T> List<T> evaluateIterable(PyExpression expression, Class<T> resultClass) {
    Object result = new PyAnyExpressionEvaluator(true).evaluate(expression);
    List<T> list = new ArrayList<>();
    if (result instanceof List) for (Object o : (List<?>)result) if (resultClass.isInstance(o)) list.add(resultClass.cast(o));
    return list;
  }
}
