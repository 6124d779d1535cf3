// Stand-in for the host platform: PSI helpers.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;
import java.util.Collection;

public final class PsiUtilCore {
  private PsiUtilCore() {
  }

  public static PsiElement[] toPsiElementArray(Collection<? extends PsiElement> collection) {
    return collection.toArray(PsiElement.EMPTY_ARRAY);
  }
}
