/*
 * Parses a regroup tag in this order: source expression with filters, by, grouping expression, as,
 * and the result name. The result name is the named expression that Jinja2RegroupTag exposes as a
 * variable.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.Jinja2Bundle;
import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;
import com.jetbrains.django.ui.DjangoBundle;

/**
 * {% regroup contacts by gender as person_group %}
 */
public class DjangoRegroupTagParser extends Jinja2TagParser<DjangoTemplateParsing> {

  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, DjangoTemplateParsing templateParser) {
    if (!templateParser.parseMemberExpr()) {
      builder.error(DjangoBundle.message("django.parse.error.member.expression.expected"));
    }

    templateParser.parseFilters();

    // When by is missing, the outer marker is dropped, so no REGROUP_TAG node is built for this
    // tag.
    if (builder.getTokenType() != DjangoTemplateTokenTypes.BY) {
      builder.error(DjangoBundle.message("django.parse.error.by.keyword.expected"));
      mark.drop();
      return;
    }
    else {
      builder.advanceLexer();
    }
    if (!templateParser.parseMemberExpr()) {
      builder.error(DjangoBundle.message("django.parse.error.member.expression.expected"));
    }

    // A missing as is only reported, and parsing continues so that the tag-end check below decides
    // what happens next.
    if (builder.getTokenType() != DjangoTemplateTokenTypes.AS) {
      builder.error(Jinja2Bundle.message("django.parse.error.as.keyword.expected"));
    }

    // If the tag ends here, as in "regroup a by b", the marker is dropped and no node is built.
    if (templateParser.tagEnded()) {
      mark.drop();
      return;
    }

    // Skips the token in the as position whether or not it actually was as, then parses the result
    // name.
    builder.advanceLexer();
    if (!templateParser.parseNamedExpr()) {
      builder.error(Jinja2Bundle.message("django.parse.error.name.expected"));
    }

    mark.done(Jinja2TemplateElementTypes.REGROUP_TAG);
  }
}
