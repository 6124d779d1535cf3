/*
 * Parses an end tag by reading the block name through the inherited parseName and marking the tag
 * END_BLOCK_TAG. The constructor passes the default name on to the base block parser.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.jinja.template.tags.Jinja2BlockTagParser;
import com.intellij.lang.PsiBuilder;

import org.jetbrains.annotations.Nullable;

public class Jinja2EndBlockTagParser<P extends DjangoTemplateParsing> extends Jinja2BlockTagParser<P> {

  public Jinja2EndBlockTagParser(@Nullable String defaultName) {
    super(defaultName);
  }

  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, P templateParser) {
    parseName(builder);
    mark.done(Jinja2TemplateElementTypes.END_BLOCK_TAG);
  }
}
