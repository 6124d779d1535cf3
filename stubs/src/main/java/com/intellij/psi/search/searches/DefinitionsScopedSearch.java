// Stand-in for the host platform: finds the definitions (overriding blocks, implementations) of an element.
package com.intellij.psi.search.searches;

import com.intellij.psi.PsiElement;
import com.intellij.util.Query;

public final class DefinitionsScopedSearch {
  private DefinitionsScopedSearch() {
  }

  /** The stand-in registers no definition searchers, so nothing is found. */
  public static Query<PsiElement> search(PsiElement definitionsOf) {
    return consumer -> true;
  }
}
