// Stand-in for the host platform: the result of following a reference, with the qualifiers met on the way.
package com.jetbrains.python.psi.resolve;

import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyExpression;
import java.util.List;

public interface QualifiedResolveResult {
  PsiElement getElement();

  List<PyExpression> getQualifiers();

  boolean isImplicit();
}
