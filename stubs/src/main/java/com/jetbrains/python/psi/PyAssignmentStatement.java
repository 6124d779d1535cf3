// Stand-in for the host platform: an assignment statement.
package com.jetbrains.python.psi;

public interface PyAssignmentStatement extends PyStatement {
  PyExpression[] getTargets();

  PyExpression getAssignedValue();

  default boolean isAssignmentTo(String name) {
    for (PyExpression target : getTargets()) if (target instanceof PyTargetExpression && name.equals(((PyTargetExpression)target).getName())) return true;
    return false;
  }

  default PyExpression getLeftHandSideExpression() {
    PyExpression[] targets = getTargets();
    return targets.length == 0 ? null : targets[0];
  }
}
