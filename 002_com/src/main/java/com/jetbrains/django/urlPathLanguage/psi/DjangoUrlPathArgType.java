package com.jetbrains.django.urlPathLanguage.psi;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;

/**
 * The converter of a URL route argument (int, str, slug, uuid, path or a registered one).
 */
public interface DjangoUrlPathArgType extends PsiElement {
  /**
   * The single LITERAL token before the colon that the parser wraps as ARG_TYPE.
   */
  @NotNull
  PsiElement getLiteral();
}
