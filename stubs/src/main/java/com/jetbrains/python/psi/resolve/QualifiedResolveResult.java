// Stand-in for the host platform: the result of following a reference.
package com.jetbrains.python.psi.resolve;

import com.intellij.psi.PsiElement;

public interface QualifiedResolveResult {
  PsiElement getElement();
}
