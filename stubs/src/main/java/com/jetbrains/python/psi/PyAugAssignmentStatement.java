// Stand-in for the host platform: an augmented assignment (x += y).
package com.jetbrains.python.psi;

public interface PyAugAssignmentStatement extends PyStatement {
  PyExpression getTarget();

  PyExpression getValue();
}
