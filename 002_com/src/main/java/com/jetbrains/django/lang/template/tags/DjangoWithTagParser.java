/*
 * Parses a with tag holding one or more bindings, each either "value as name" or "name=value". The
 * WITH_TAG node is built only if at least one binding succeeds; otherwise the marker is dropped.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.Jinja2Bundle;
import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;
import com.jetbrains.django.ui.DjangoBundle;

public class DjangoWithTagParser extends Jinja2TagParser<DjangoTemplateParsing> {
  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, DjangoTemplateParsing templateParser) {
    boolean added = false;
    do {
      // A literal cannot be the target of =, so a literal must be followed by as, as in "with 5 as
      // n".
      boolean asShouldBeDeclared = false;
      if (templateParser.isLiteral()) {
        templateParser.parseLiteral();
        asShouldBeDeclared = true;
      }
      else if (templateParser.isIdOrLiteral()) {
        templateParser.parseMemberExpr();
      }
      else {
        builder.error(DjangoBundle.message("django.parse.error.id.or.literal.expected"));
        // An unexpected token is skipped. In a do-while, continue jumps to the tagEnded check, so
        // the loop still stops at the tag end.
        templateParser.advance();
        continue;
      }
      templateParser.parseFilters();
      // The as form is tried first, so "x|upper as y" binds y. The = form is considered only when
      // no as clause follows.
      if (templateParser.parseAsExpression(false)) {
        added = true;
      }
      else if (asShouldBeDeclared) {
        builder.error(DjangoBundle.message("django.parse.error.as.expected"));
      }
      else if (templateParser.hasTokenType(DjangoTemplateTokenTypes.ASSIGN)) {
        templateParser.advance();
        if (templateParser.parseMemberLiteral(false)) {
          added= true;
        }
        else {
          builder.error(Jinja2Bundle.message("django.parse.error.value.expected"));
        }
      }
      else {
        builder.error(DjangoBundle.message("django.parse.error.as.or.equals.expected"));
      }
    } while (!templateParser.tagEnded());

    if (added) {
      mark.done(Jinja2TemplateElementTypes.WITH_TAG);
    }
    else {
      mark.drop();
    }
  }
}
