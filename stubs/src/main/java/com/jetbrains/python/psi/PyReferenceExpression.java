// Stand-in for the host platform: a name or attribute reference.
package com.jetbrains.python.psi;

public interface PyReferenceExpression extends PyQualifiedExpression {
  default com.intellij.psi.PsiReference getReference(com.jetbrains.python.psi.resolve.PyResolveContext resolveContext) {
    // The resolve context is ignored.
    return getReference();
  }

  @Override
  default String getName() {
    return getReferencedName();
  }
}
