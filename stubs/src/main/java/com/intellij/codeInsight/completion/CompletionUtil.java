// Stand-in for the host platform: completion helpers (the stand-in completes on the file itself, not a copy).
package com.intellij.codeInsight.completion;

import com.intellij.psi.PsiElement;

public final class CompletionUtil {
  private CompletionUtil() {
  }

  public static <T extends PsiElement> T getOriginalOrSelf(T element) {
    return element;
  }
}
