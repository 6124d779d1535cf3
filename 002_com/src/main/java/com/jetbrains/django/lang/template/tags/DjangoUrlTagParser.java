/*
 * Parses a url tag: the view, given either as a quoted string or as colon-separated member names,
 * then the url arguments, then an optional as clause. The whole tag is marked URL_TAG.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;
import com.jetbrains.django.lang.template.psi.DjangoTemplateElementTypes;
import com.jetbrains.django.lang.template.psi.impl.url.arguments.DjangoUrlArgumentsParser;
import com.jetbrains.django.ui.DjangoBundle;

public class DjangoUrlTagParser extends Jinja2TagParser<DjangoTemplateParsing> {

  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, DjangoTemplateParsing templateParser) {
    if (templateParser.isStringLiteral()) {
      PsiBuilder.Marker view = builder.mark();
      templateParser.parseStringLiteral();
      view.done(DjangoTemplateElementTypes.URL_VIEW_IN_QUOTES);
    } else {
      PsiBuilder.Marker view = builder.mark();
      // ok becomes false if any segment fails to parse, so a view such as "app:" gets no
      // URL_VIEW_NO_QUOTES node.
      boolean ok = true;
      if (!templateParser.parseMemberExpr(Jinja2TemplateElementTypes.MEMBER_NAME)) {
        memberExpected(builder);
        ok = false;
      }
      // Each colon adds a segment. For example, "admin:index" parses admin and then index.
      while (builder.getTokenType() == DjangoTemplateTokenTypes.COLON) {
        builder.advanceLexer();
        if (!templateParser.parseMemberExpr(Jinja2TemplateElementTypes.MEMBER_NAME)) {  //maybe could be without member name after ':'
          memberExpected(builder);
          ok = false;
        }
      }

      if (ok) view.done(DjangoTemplateElementTypes.URL_VIEW_NO_QUOTES);
      else view.drop();
    }

    // Arguments are parsed one at a time until a token cannot start an expression or
    // parseUrlArgument returns false.
    while (templateParser.isExpressionStart() && DjangoUrlArgumentsParser.parseUrlArgument(builder, templateParser)) {}

    // The name after as is parsed as a named expression, and an error is reported if it is
    // missing.
    if (builder.getTokenType() == DjangoTemplateTokenTypes.AS) {
      builder.advanceLexer();
      if (!templateParser.parseNamedExpr()) {
        builder.error(DjangoBundle.message("django.parse.error.named.expression.expected"));
      }
    }
    mark.done(DjangoTemplateElementTypes.URL_TAG);
  }
}
