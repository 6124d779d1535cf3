// Stand-in for the host platform: an expression that calls something (a call, an operator, a subscription).
package com.jetbrains.python.psi;

public interface PyCallSiteExpression extends PyExpression {
  /** The expression the callee is called on (its self), if any. */
  PyExpression getReceiver(PyCallable resolvedCallee);
}
