// Stand-in for the host platform: finds the scope (function, class, file) of an element.
package com.jetbrains.python.codeInsight.dataflow.scope;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFunction;

public final class ScopeUtil {
  private ScopeUtil() {
  }

  public static PsiElement getScopeOwner(PsiElement element) {
    for (PsiElement e = element == null ? null : element.getParent(); e != null; e = e.getParent()) {
      // Lambdas aren't scope owners here, unlike the platform.
      if (e instanceof PyFunction || e instanceof PyClass || e instanceof PsiFile) return e;
    }
    return null;
  }
}
