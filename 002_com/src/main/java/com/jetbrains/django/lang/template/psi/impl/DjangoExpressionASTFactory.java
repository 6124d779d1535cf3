/*
 * Builds the PSI element for each AST node of a Django template. Django-specific tag and url node
 * types get their dedicated classes, and string literals get DjangoStringLiteralImpl. Every other
 * type falls through to the Jinja2 factory. DjangoTemplateParserDefinition.createElement delegates
 * to this method.
 */
package com.jetbrains.django.lang.template.psi.impl;

import com.intellij.jinja.parsing.Jinja2ExpressionASTFactory;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.django.lang.template.psi.DjangoTemplateElementTypes;
import com.jetbrains.django.lang.template.psi.impl.url.arguments.Jinja2UrlArgument;
import com.jetbrains.django.lang.template.psi.impl.url.arguments.Jinja2UrlArgumentName;
import com.jetbrains.django.lang.template.psi.impl.url.arguments.Jinja2UrlArgumentValue;
import com.jetbrains.django.lang.template.tags.Jinja2BlockTransTag;
import com.jetbrains.django.lang.template.tags.Jinja2RegroupTag;
import com.jetbrains.django.lang.template.tags.Jinja2StaticPrefixTag;
import com.jetbrains.django.lang.template.tags.Jinja2StaticTag;
import com.jetbrains.django.lang.template.tags.Jinja2UrlTag;

public class DjangoExpressionASTFactory extends Jinja2ExpressionASTFactory {
  /**
   * Types are compared by identity, so each branch matches only that exact element-type instance.
   * Unqualified names such as REGROUP_TAG resolve through the inherited Jinja2ExpressionASTFactory
   * type.
   */
  public static PsiElement create(ASTNode astNode) {
    IElementType type = astNode.getElementType();
    if (type == REGROUP_TAG) {
      return new Jinja2RegroupTag(astNode);
    }
    else if (type == BLOCKTRANS_TAG) {
      return new Jinja2BlockTransTag(astNode);
    }
    else if (type == DjangoTemplateElementTypes.URL_TAG) {
      return new Jinja2UrlTag(astNode);
    }
    else if (type == STATIC_PREFIX) {
      return new Jinja2StaticPrefixTag(astNode);
    }
    else if (type == STATIC_TAG) {
      return new Jinja2StaticTag(astNode);
    }
    else if (type == DjangoTemplateElementTypes.URL_VIEW_NO_QUOTES) {
      return new Jinja2UrlViewImpl(astNode, false);
    }
    else if (type == DjangoTemplateElementTypes.URL_VIEW_IN_QUOTES) {
      return new Jinja2UrlViewImpl(astNode, true);
    }
    else if (type == DjangoTemplateElementTypes.URL_TAG_ARGUMENT) {
      return new Jinja2UrlArgument(astNode);
    }
    else if (type == DjangoTemplateElementTypes.URL_TAG_ARGUMENT_NAME) {
      return new Jinja2UrlArgumentName(astNode);
    }
    else if (type == DjangoTemplateElementTypes.URL_TAG_ARGUMENT_VALUE) {
      return new Jinja2UrlArgumentValue(astNode);
    }
    else if (type == Jinja2TemplateElementTypes.STRING) {
      return new DjangoStringLiteralImpl(astNode);
    }
    // Fallback for any type not matched above, through the companion object of the base Kotlin
    // factory.
    return Jinja2ExpressionASTFactory.Companion.create(astNode);
  }
}
