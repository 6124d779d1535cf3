// Stand-in for the host platform: evaluates constant Python expressions (strings, booleans, lists, tuples, dicts, calls to dict()).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyBoolLiteralExpression;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyDictLiteralExpression;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyKeyValueExpression;
import com.jetbrains.python.psi.PyKeywordArgument;
import com.jetbrains.python.psi.PyParenthesizedExpression;
import com.jetbrains.python.psi.PySequenceExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PyEvaluator {
  private boolean myEvaluateKeys = true;
  private boolean myEvaluateCollectionItems = true;

  public void setEvaluateKeys(boolean evaluateKeys) {
    myEvaluateKeys = evaluateKeys;
  }

  public void setEvaluateCollectionItems(boolean evaluateCollectionItems) {
    myEvaluateCollectionItems = evaluateCollectionItems;
  }

  /**
   * Numbers, names and binary + give null here, though the platform evaluator handles them.
   */
  public Object evaluate(PyExpression expression) {
    if (expression instanceof PyStringLiteralExpression) return ((PyStringLiteralExpression)expression).getStringValue();
    if (expression instanceof PyBoolLiteralExpression) return ((PyBoolLiteralExpression)expression).getValue();
    if (expression instanceof PyParenthesizedExpression) return evaluate(((PyParenthesizedExpression)expression).getContainedExpression());
    if (expression instanceof PyDictLiteralExpression) {
      Map<Object, Object> result = new LinkedHashMap<>();
      for (PyKeyValueExpression entry : ((PyDictLiteralExpression)expression).getElements()) {
        result.put(myEvaluateKeys ? evaluate(entry.getKey()) : entry.getKey(),
                   myEvaluateCollectionItems ? evaluate(entry.getValue()) : entry.getValue());
      }
      return result;
    }
    if (expression instanceof PySequenceExpression) {
      List<Object> result = new ArrayList<>();
      for (PyExpression element : ((PySequenceExpression)expression).getElements()) result.add(myEvaluateCollectionItems ? evaluate(element) : element);
      return result;
    }
    if (expression instanceof PyCallExpression) return evaluateCall((PyCallExpression)expression);
    return null;
  }

  /** list + list concatenates; anything else gives the left side. */
  @SuppressWarnings("unchecked")
  public Object applyPlus(Object lhs, Object rhs) {
    if (lhs instanceof List && rhs instanceof List) {
      List<Object> result = new ArrayList<>((List<Object>)lhs);
      result.addAll((List<Object>)rhs);
      return result;
    }
    if (lhs instanceof String && rhs instanceof String) return (String)lhs + rhs;
    return lhs == null ? rhs : lhs;
  }

  /** dict(a=1, …) evaluates to its keyword arguments; other calls to nothing. */
  protected Object evaluateCall(PyCallExpression expression) {
    if (!expression.isCalleeText("dict")) return null;
    Map<Object, Object> result = new LinkedHashMap<>();
    for (PyExpression argument : expression.getArguments()) {
      if (argument instanceof PyKeywordArgument) {
        PyKeywordArgument keyword = (PyKeywordArgument)argument;
        result.put(keyword.getKeyword(), myEvaluateCollectionItems ? evaluate(keyword.getValueExpression()) : keyword.getValueExpression());
      }
    }
    return result;
  }

  public static <T> T evaluate(PyExpression expression, Class<T> resultType) {
    Object result = new PyEvaluator().evaluate(expression);
    return resultType.isInstance(result) ? resultType.cast(result) : null;
  }

  public static Boolean evaluateAsBoolean(PyExpression expression) {
    return evaluate(expression, Boolean.class);
  }

  public static boolean evaluateAsBoolean(PyExpression expression, boolean defaultValue) {
    Boolean result = evaluateAsBoolean(expression);
    return result == null ? defaultValue : result;
  }
}
