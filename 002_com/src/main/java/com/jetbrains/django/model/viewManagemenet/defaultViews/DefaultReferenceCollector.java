/*
 * Gathers Python string literals that DjangoTemplateManager.isTemplateReference accepts and
 * records each one in the inherited myReferences under its string value, so literals naming the
 * same template end up under one key.
 */
package com.jetbrains.django.model.viewManagemenet.defaultViews;

import com.jetbrains.django.model.DjangoTemplateManager;
import com.jetbrains.django.model.viewManagemenet.TemplateReferenceCollector;
import com.jetbrains.python.psi.PyStringLiteralExpression;

import org.jetbrains.annotations.NotNull;

class DefaultReferenceCollector extends TemplateReferenceCollector {
  @Override
  public void visitPyStringLiteralExpression(@NotNull PyStringLiteralExpression strLiteral) {
    if (DjangoTemplateManager.isTemplateReference(strLiteral)) {
      myReferences.putValue(strLiteral.getStringValue(), strLiteral);
    }
  }
}
