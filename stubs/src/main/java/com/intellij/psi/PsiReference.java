// Stand-in for the host platform: a reference from an element to what it names.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

/**
 * handleElementRename and bindToElement throw UnsupportedOperationException, not the
 * IncorrectOperationException IntelliJ declares.
 */
public interface PsiReference {
  PsiReference[] EMPTY_ARRAY = new PsiReference[0];

  PsiElement getElement();

  TextRange getRangeInElement();

  PsiElement resolve();

  default String getCanonicalText() {
    return getRangeInElement().substring(getElement().getText());
  }

  default boolean isReferenceTo(PsiElement element) {
    return getElement().getManager().areElementsEquivalent(resolve(), element);
  }

  default Object[] getVariants() {
    return new Object[0];
  }

  default boolean isSoft() {
    return false;
  }

  default PsiElement handleElementRename(String newElementName) {
    throw new UnsupportedOperationException("rename");
  }

  default PsiElement bindToElement(PsiElement element) {
    throw new UnsupportedOperationException("bind");
  }
}
