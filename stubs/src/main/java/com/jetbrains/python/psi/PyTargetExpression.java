// Stand-in for the host platform: a name being assigned.
package com.jetbrains.python.psi;

public interface PyTargetExpression extends PyQualifiedExpression, com.intellij.psi.PsiNamedElement, PyPossibleClassMember {
  /** The class whose body assigns the target (x = … in a class, or self.x = … in its methods). */
  @Override
  default PyClass getContainingClass() {
    return com.intellij.psi.util.PsiTreeUtil.getParentOfType(this, PyClass.class);
  }

  PyExpression findAssignedValue();
}
