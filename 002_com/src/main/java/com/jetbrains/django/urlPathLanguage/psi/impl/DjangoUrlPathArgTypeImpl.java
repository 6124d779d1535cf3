/*
 * PSI node for the type part of a URL path argument, wrapping an AST node that must hold a LITERAL
 * token. Its accept overloads send a DjangoUrlPathVisitor to visitArgType and any other visitor to
 * the default PSI walk.
 */
package com.jetbrains.django.urlPathLanguage.psi.impl;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.django.urlPathLanguage.DjangoUrlPathTypes;
import com.jetbrains.django.urlPathLanguage.psi.DjangoUrlPathArgType;
import com.jetbrains.django.urlPathLanguage.psi.DjangoUrlPathVisitor;

import org.jetbrains.annotations.NotNull;

public class DjangoUrlPathArgTypeImpl extends ASTWrapperPsiElement implements DjangoUrlPathArgType {
  public DjangoUrlPathArgTypeImpl(@NotNull ASTNode node) {
    super(node);
  }

  public void accept(@NotNull DjangoUrlPathVisitor visitor) {
    visitor.visitArgType(this);
  }

  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof DjangoUrlPathVisitor) accept((DjangoUrlPathVisitor) visitor);
    else super.accept(visitor);
  }

  @NotNull
  public PsiElement getLiteral() {
    // Uses the not-null lookup, so a type node with no LITERAL child is treated as malformed
    // rather than yielding null.
    return findNotNullChildByType(DjangoUrlPathTypes.LITERAL);
  }

}
