/*
 * Parses a static prefix tag whose only content is an optional as clause. The STATIC_PREFIX node
 * is built only when parseAsExpression reports success; otherwise the marker is dropped.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;

public class DjangoStaticPrefixTagParser extends Jinja2TagParser<DjangoTemplateParsing> {
  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, DjangoTemplateParsing templateParser) {
    if (templateParser.parseAsExpression(false)) {
      mark.done(Jinja2TemplateElementTypes.STATIC_PREFIX);
    }
    else {
      mark.drop();
    }
  }
}
