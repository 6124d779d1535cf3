/*
 * Parses a cycle tag: one or more comma-separated ids or literals, an optional as clause, and then
 * an optional trailing id that must read silent. The result is marked CYCLE_TAG.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;
import com.jetbrains.django.ui.DjangoBundle;

public class DjangoCycleTagParser extends Jinja2TagParser<DjangoTemplateParsing> {
  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, DjangoTemplateParsing templateParser) {
    // A do-while is used so that at least one value is attempted, which reports an error for an
    // empty tag.
    do {
      if (templateParser.parseIdOrLiteral()) {
        templateParser.parseComma();
      } else {
        builder.error(DjangoBundle.message("django.parse.error.id.or.literal.expected"));
      }
    } while (templateParser.isIdOrLiteral());
    templateParser.parseAsExpression(false);
    // The trailing id is consumed even when it is not silent, so the error is reported only once.
    if (templateParser.isId()) {
      if (!"silent".equals(builder.getTokenText())) {
        builder.error(DjangoBundle.message("django.parse.error.silent.keyword.expected"));
      }
      builder.advanceLexer();
    }
    mark.done(Jinja2TemplateElementTypes.CYCLE_TAG);
  }
}
