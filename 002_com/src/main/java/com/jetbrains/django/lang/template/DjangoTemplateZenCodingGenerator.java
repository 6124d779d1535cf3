/*
 * Limits the inherited XML Emmet expansion so that it runs only when the file's language is the
 * Django template language.
 */
package com.jetbrains.django.lang.template;

import com.intellij.codeInsight.template.emmet.generators.XmlZenCodingGeneratorImpl;
import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.lang.Language;

public class DjangoTemplateZenCodingGenerator extends XmlZenCodingGeneratorImpl {

  @Override
  protected boolean isMyLanguage(Language language) {
    return language instanceof DjangoTemplateLanguage;
  }
}
