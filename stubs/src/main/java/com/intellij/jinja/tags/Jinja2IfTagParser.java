// Stand-in for the host platform: parses {% if condition %}.
package com.intellij.jinja.tags;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;

public class Jinja2IfTagParser<P extends DjangoTemplateParsing> extends Jinja2TagParser<P> {
  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, P templateParser) {
    while (!templateParser.tagEnded()) {
      if (templateParser.hasTokenType(DjangoTemplateTokenTypes.NOT) || templateParser.hasTokenType(DjangoTemplateTokenTypes.AND)
          || templateParser.hasTokenType(DjangoTemplateTokenTypes.OR) || templateParser.hasTokenType(DjangoTemplateTokenTypes.IN)) {
        templateParser.advance();
      }
      else if (!templateParser.parseMemberLiteral()) {
        templateParser.advance();
      }
    }
    mark.done(Jinja2TemplateElementTypes.IF_TAG);
  }
}
