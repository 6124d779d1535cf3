// Stand-in for the host platform: a reference that can say how bad its failure to resolve is.
package com.jetbrains.python.psi;

import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.psi.PsiReference;
import com.jetbrains.python.psi.types.TypeEvalContext;

public interface PsiReferenceEx extends PsiReference {
  HighlightSeverity getUnresolvedHighlightSeverity(TypeEvalContext context);

  String getUnresolvedDescription();
}
