/*
 * Each element-specific visit method falls back to visitPsiElement, which falls back to
 * visitElement. A subclass can override at whichever level it needs, and kinds it does not handle
 * still reach the generic visit.
 */
package com.jetbrains.django.urlPathLanguage.psi;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;

import org.jetbrains.annotations.NotNull;

/**
 * Visits the elements of a URL route.
 */
public class DjangoUrlPathVisitor extends PsiElementVisitor {
  public void visitArgDefinition(@NotNull DjangoUrlPathArgDefinition o) {
    visitPsiElement(o);
  }

  public void visitArgName(@NotNull DjangoUrlPathArgName o) {
    visitPsiElement(o);
  }

  public void visitArgType(@NotNull DjangoUrlPathArgType o) {
    visitPsiElement(o);
  }

  public void visitPsiElement(@NotNull PsiElement o) {
    visitElement(o);
  }
}
