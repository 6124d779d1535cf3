// Stand-in for the host platform: a name being assigned (in an assignment statement).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.TypeEvalContext;

public class PyTargetExpressionImpl extends PyElementImpl implements PyTargetExpression {
  private final String myName;

  public PyTargetExpressionImpl(String name) {
    super(name);
    myName = name;
  }

  @Override
  public String getName() {
    return myName;
  }

  @Override
  public String getReferencedName() {
    return myName;
  }

  @Override
  public PyExpression getQualifier() {
    // This is always null here, while the platform returns the qualifier of targets such as
    // self.x.
    return null;
  }

  @Override
  public PyExpression findAssignedValue() {
    return getParent() instanceof PyAssignmentStatement ? ((PyAssignmentStatement)getParent()).getAssignedValue() : null;
  }

  /** The type a function returns when called from the place. */
  public static PyType getContextSensitiveType(com.jetbrains.python.psi.PyFunction function, TypeEvalContext context, PyExpression source) {
    // The source is ignored here, unlike the platform.
    return context.getReturnType(function);
  }

  @Override
  public PyType getType(TypeEvalContext context, TypeEvalContext.Key key) {
    PyExpression value = findAssignedValue();
    return value == null ? null : context.getType(value);
  }
}
