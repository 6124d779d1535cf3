// Stand-in for the host platform: finds the definitions (overriding blocks, implementations) of an element.
package com.intellij.psi.search.searches;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.psi.PsiElement;
import com.intellij.util.Query;
import com.intellij.util.QueryExecutor;

public final class DefinitionsScopedSearch {
  public static final ExtensionPointName<QueryExecutor<PsiElement, SearchParameters>> EP_NAME =
    ExtensionPointName.create("com.intellij.definitionsScopedSearch");

  private DefinitionsScopedSearch() {
  }

  public static final class SearchParameters {
    private final PsiElement myElement;

    public SearchParameters(PsiElement element) {
      myElement = element;
    }

    public PsiElement getElement() {
      return myElement;
    }
  }

  /** Asks each registered searcher in turn, until one is told to stop. */
  public static Query<PsiElement> search(PsiElement definitionsOf) {
    SearchParameters parameters = new SearchParameters(definitionsOf);
    return consumer -> {
      for (QueryExecutor<PsiElement, SearchParameters> searcher : EP_NAME.getExtensionList()) {
        if (!searcher.execute(parameters, consumer)) return false;
      }
      return true;
    };
  }
}
