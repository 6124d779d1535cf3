// Stand-in for the host platform: a name being assigned.
package com.jetbrains.python.psi;

public interface PyTargetExpression extends PyQualifiedExpression, com.intellij.psi.PsiNamedElement {
  PyExpression findAssignedValue();
}
