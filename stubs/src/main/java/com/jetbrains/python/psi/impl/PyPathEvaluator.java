// Stand-in for the host platform: evaluates an expression that builds a file path (strings, os.path.join).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyExpression;

public final class PyPathEvaluator {
  private PyPathEvaluator() {
  }

  public static String evaluatePath(PyExpression expression) {
    Object result = new PyEvaluator() {
      @Override
      protected Object evaluateCall(PyCallExpression call) {
        // Only a callee named join is handled, with parts joined by '/'. The platform evaluator
        // also handles other os.path calls such as dirname.
        if (call.isCalleeText("join")) {
          StringBuilder path = new StringBuilder();
          for (PyExpression argument : call.getArguments()) {
            Object part = evaluate(argument);
            if (!(part instanceof String)) return null;
            if (path.length() > 0 && path.charAt(path.length() - 1) != '/') path.append('/');
            path.append(part);
          }
          return path.toString();
        }
        return super.evaluateCall(call);
      }
    }.evaluate(expression);
    return result instanceof String ? (String)result : null;
  }
}
