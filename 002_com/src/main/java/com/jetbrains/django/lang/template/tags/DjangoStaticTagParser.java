/*
 * Parses a static tag: a path given as a literal or a member, then an optional as clause whose
 * target is wrapped in an AS_ID node. The tag is always finished as STATIC_TAG, even when errors
 * were reported.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.Jinja2Bundle;
import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;
import com.jetbrains.django.ui.DjangoBundle;

public class DjangoStaticTagParser<P extends DjangoTemplateParsing> extends Jinja2TagParser<P> {
  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, P templateParser) {
    if (!templateParser.parseMemberLiteral()) {
      builder.error(DjangoBundle.message("django.parse.error.id.or.literal.expected"));
    }

    if (templateParser.hasTokenType(DjangoTemplateTokenTypes.AS)) {
      // The AS_ID marker starts before the as token, so the node spans both as and the name.
      PsiBuilder.Marker asIdMarker = builder.mark();
      builder.advanceLexer();
      // An id or a string literal is accepted after as. Anything else is reported and no AS_ID
      // node is built.
      if (!templateParser.isStringLiteral() && !templateParser.isId()) {
        templateParser.error(Jinja2Bundle.message("django.parsing.error.id.or.literal.expected"));
        asIdMarker.drop();
      }
      else {
        templateParser.parseNamedExpr();
        asIdMarker.done(Jinja2TemplateElementTypes.AS_ID);
      }
    }
    mark.done(Jinja2TemplateElementTypes.STATIC_TAG);
  }
}
