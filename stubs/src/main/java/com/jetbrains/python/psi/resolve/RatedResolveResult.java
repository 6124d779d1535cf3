// Stand-in for the host platform: a resolve result with a rate.
package com.jetbrains.python.psi.resolve;

import com.intellij.psi.PsiElement;
import com.intellij.psi.ResolveResult;

public class RatedResolveResult implements ResolveResult {
  private final int myRate;
  private final PsiElement myElement;

  public RatedResolveResult(int rate, PsiElement element) {
    myRate = rate;
    myElement = element;
  }

  @Override
  public PsiElement getElement() {
    return myElement;
  }
}
