// Stand-in for the host platform: a name being assigned.
package com.jetbrains.python.psi;

public interface PyTargetExpression extends PyQualifiedExpression, com.intellij.psi.PsiNamedElement, PyPossibleClassMember {
  /** The class whose body assigns the target (x = … in a class, or self.x = … in its methods). */
  @Override
  default PyClass getContainingClass() {
    // Unlike the host, local variables of methods also get the class.
    return com.intellij.psi.util.PsiTreeUtil.getParentOfType(this, PyClass.class);
  }

  PyExpression findAssignedValue();

  /** The name of the function or class called to make the assigned value. */
  default com.intellij.psi.util.QualifiedName getCalleeName() {
    PyExpression value = findAssignedValue();
    if (!(value instanceof PyCallExpression)) return null;
    PyExpression callee = ((PyCallExpression)value).getCallee();
    return callee instanceof PyQualifiedExpression ? ((PyQualifiedExpression)callee).asQualifiedName() : null;
  }
}
