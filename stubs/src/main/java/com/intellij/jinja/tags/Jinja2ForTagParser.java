// Stand-in for the host platform: parses {% for a, b in items %}.
package com.intellij.jinja.tags;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;

public class Jinja2ForTagParser<P extends DjangoTemplateParsing> extends Jinja2TagParser<P> {
  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, P templateParser) {
    while (templateParser.parseNamedExpr()) {
      if (!templateParser.parseComma()) break;
    }
    if (templateParser.hasTokenType(DjangoTemplateTokenTypes.IN)) {
      templateParser.advance();
      templateParser.parseMemberLiteral();
    }
    mark.done(Jinja2TemplateElementTypes.FOR_TAG);
  }
}
