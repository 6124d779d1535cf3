/*
 * Node types for the url tag's tree. DjangoExpressionASTFactory maps each one to its own PSI
 * class.
 */
package com.jetbrains.django.lang.template.psi;

import com.intellij.jinja.template.psi.DjangoElementType;
import com.intellij.psi.tree.IElementType;

public interface DjangoTemplateElementTypes {
  IElementType URL_TAG = new DjangoElementType("URL_TAG");
  IElementType URL_TAG_ARGUMENT = new DjangoElementType("URL_TAG_ARGUMENT");
  IElementType URL_TAG_ARGUMENT_NAME = new DjangoElementType("URL_TAG_ARGUMENT_NAME");
  IElementType URL_TAG_ARGUMENT_VALUE = new DjangoElementType("URL_TAG_ARGUMENT_VALUE");

  /**
   * The two view types differ only in whether the view name was quoted. Both become
   * Jinja2UrlViewImpl with the matching flag.
   */
  IElementType URL_VIEW_NO_QUOTES = new DjangoElementType("URL_VIEW_NO_QUOTES");
  IElementType URL_VIEW_IN_QUOTES = new DjangoElementType("URL_VIEW_IN_QUOTES");
}
