// Stand-in for the host platform: registers reference providers for patterns of elements (extension point com.intellij.psi.referenceContributor).
package com.intellij.psi;

public abstract class PsiReferenceContributor {
  public abstract void registerReferenceProviders(PsiReferenceRegistrar registrar);
}
