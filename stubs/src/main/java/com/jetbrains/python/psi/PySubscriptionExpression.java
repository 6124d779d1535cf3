// Stand-in for the host platform: a subscription (a[b]).
package com.jetbrains.python.psi;

public interface PySubscriptionExpression extends PyQualifiedExpression, PyCallSiteExpression {
  @Override
  default PyExpression getReceiver(PyCallable resolvedCallee) {
    return getOperand();
  }

  PyExpression getOperand();

  PyExpression getIndexExpression();

  @Override
  default PyExpression getQualifier() {
    return getOperand();
  }

  @Override
  default String getReferencedName() {
    // Fixed here; the platform gives __setitem__ or __delitem__ for stores and deletes.
    return "__getitem__";
  }
}
