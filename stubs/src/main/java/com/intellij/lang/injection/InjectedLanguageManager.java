// Stand-in for the host platform: maps injected fragments to their hosts (the stand-in injects nothing).
package com.intellij.lang.injection;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

public class InjectedLanguageManager {
  private static final InjectedLanguageManager INSTANCE = new InjectedLanguageManager();

  /**
   * The project is ignored and one instance serves all, unlike the platform's per-project service.
   */
  public static InjectedLanguageManager getInstance(Project project) {
    return INSTANCE;
  }

  /** The stand-in injects nothing, so an offset in a file is already its host offset. */
  public int injectedToHost(PsiElement injectedContext, int injectedOffset) {
    return injectedOffset;
  }

  public PsiElement getInjectionHost(PsiElement injectedElement) {
    return null;
  }
}
