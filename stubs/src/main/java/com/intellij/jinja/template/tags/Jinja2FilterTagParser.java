// Stand-in for the host platform: parses {% filter name|other %}.
package com.intellij.jinja.template.tags;

import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;

public class Jinja2FilterTagParser<P extends DjangoTemplateParsing> extends Jinja2TagParser<P> {
  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, P templateParser) {
    templateParser.parseId();
    templateParser.parseFilters();
    mark.done(Jinja2TemplateElementTypes.TAG);
  }
}
