/*
 * Parses an extends tag: a single template name or member expression, with an error if neither is
 * present. The node is marked INCLUDE_EXTENDS_TAG, the type the include tag parser also uses.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;
import com.jetbrains.django.ui.DjangoBundle;

public class Jinja2ExtendsTagParser<P extends DjangoTemplateParsing> extends Jinja2TagParser<P> {
  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, P templateParser) {
    if (!templateParser.parseMemberLiteral()) {
      builder.error(DjangoBundle.message("django.parse.error.id.or.literal.expected"));
    }
    mark.done(Jinja2TemplateElementTypes.INCLUDE_EXTENDS_TAG);
  }
}
