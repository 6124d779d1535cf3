// Stand-in for the host platform: the references the registered providers give an element.
package com.intellij.psi.impl.source.resolve.reference;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceService;

public final class ReferenceProvidersRegistry {
  private ReferenceProvidersRegistry() {
  }

  public static PsiReference[] getReferencesFromProviders(PsiElement context, PsiReferenceService.Hints hints) {
    // Hints are ignored here, unlike the platform.
    return PsiReferenceService.getService().getContributedReferences(context);
  }
}
