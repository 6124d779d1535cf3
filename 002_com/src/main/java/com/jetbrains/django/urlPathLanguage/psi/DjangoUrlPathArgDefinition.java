package com.jetbrains.django.urlPathLanguage.psi;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An argument of a URL route, such as &lt;int:year&gt;.
 */
public interface DjangoUrlPathArgDefinition extends PsiElement {
  /**
   * The parser builds a definition only once a name followed by GT is seen, so the name is always
   * there.
   */
  @NotNull
  DjangoUrlPathArgName getArgName();

  /**
   * Null for "<year>", which has neither a converter nor a colon.
   */
  @Nullable
  DjangoUrlPathArgType getArgType();

  @Nullable
  PsiElement getColon();
}
