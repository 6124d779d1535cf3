/*
 * Parses an include tag: a template name or expression, then an optional with clause made of
 * name=value assignments and the only keyword. The tag is marked INCLUDE_EXTENDS_TAG, the same
 * type the extends parser uses.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;
import com.jetbrains.django.ui.DjangoBundle;

public class DjangoIncludeTagParser extends Jinja2TagParser<DjangoTemplateParsing> {
  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, DjangoTemplateParsing templateParser) {
    final String withText = "with";
    final String onlyKeyword = "only";

    if (!templateParser.parseMemberLiteral()) {
      builder.error(DjangoBundle.message("django.parse.error.id.or.literal.expected"));
    }
    
    if (templateParser.hasTokenText(withText)) {
      templateParser.advance();
      if (templateParser.tagEnded()) {
        builder.error(DjangoBundle.message("django.parse.error.parameter.assignment.expected"));
      }
      while (!templateParser.tagEnded()) {
        // Each pair gets its own marker. It is finished as ASSIGNMENT only when both the name and
        // the value parse; otherwise it is dropped or rolled back.
        final PsiBuilder.Marker newMark = builder.mark();
        // The text is read before parseId consumes the token, so that "only" can still be
        // recognized afterwards.
        final String identifier = builder.getTokenText();
        if (!templateParser.parseId()) {
          newMark.drop();
          builder.error(DjangoBundle.message("django.parse.error.identifier.expected"));
          break;
        }
        if (!templateParser.hasTokenType(DjangoTemplateTokenTypes.ASSIGN)) {
          if (!onlyKeyword.equals(identifier)) {
            // Rolling back puts the identifier in front of the parser again, so errorAdvance
            // reports on it and moves past it. For example, "with foo" flags foo.
            newMark.rollbackTo();
            templateParser.errorAdvance(DjangoBundle.message("django.parsing.error.only.keyword.expected"));
            continue;
          }
          else {
            // "only" without = is accepted without an error, and the loop continues with the next
            // token.
            newMark.drop();
            continue;
          }
        }
        templateParser.advance();
        if (templateParser.parseMemberLiteral()) newMark.done(Jinja2TemplateElementTypes.ASSIGNMENT);
        else newMark.drop();
      }
    }
    mark.done(Jinja2TemplateElementTypes.INCLUDE_EXTENDS_TAG);
  }
}
