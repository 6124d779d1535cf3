// Stand-in for the host platform: a tuple.
package com.jetbrains.python.psi;

public interface PyTupleExpression extends PySequenceExpression, Iterable<PyExpression> {
  @Override
  default java.util.Iterator<PyExpression> iterator() {
    return java.util.Arrays.asList(getElements()).iterator();
  }
}
