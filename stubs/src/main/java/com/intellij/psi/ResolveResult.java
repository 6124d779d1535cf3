// Stand-in for the host platform: one target of a reference.
package com.intellij.psi;

public interface ResolveResult {
  ResolveResult[] EMPTY_ARRAY = new ResolveResult[0];

  /**
   * Lacks isValidResult, which platform results also declare.
   */
  PsiElement getElement();
}
