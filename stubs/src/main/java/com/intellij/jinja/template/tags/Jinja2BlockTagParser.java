// Stand-in for the host platform: parses {% block name %}.
package com.intellij.jinja.template.tags;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;

public class Jinja2BlockTagParser<P extends DjangoTemplateParsing> extends Jinja2TagParser<P> {
  private final String myDefaultName;

  public Jinja2BlockTagParser(String defaultName) {
    myDefaultName = defaultName;
  }

  protected void parseName(PsiBuilder builder) {
    if (builder.getTokenType() == DjangoTemplateTokenTypes.ID) {
      PsiBuilder.Marker name = builder.mark();
      builder.advanceLexer();
      name.done(Jinja2TemplateElementTypes.BLOCK_NAME);
    }
  }

  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, P templateParser) {
    parseName(builder);
    mark.done(Jinja2TemplateElementTypes.BLOCK_TAG);
  }
}
