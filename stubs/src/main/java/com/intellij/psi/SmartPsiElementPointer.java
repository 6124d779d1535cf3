// Stand-in for the host platform: a pointer to a PSI element.
package com.intellij.psi;

public interface SmartPsiElementPointer<E extends PsiElement> {
  E getElement();
}
