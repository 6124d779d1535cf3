package com.jetbrains.django.urlPathLanguage.psi;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;

/**
 * The name of a URL route argument.
 */
public interface DjangoUrlPathArgName extends PsiElement {
  /**
   * The single LITERAL token that the parser wraps as ARG_NAME.
   */
  @NotNull
  PsiElement getLiteral();
}
