/*
 * Parses a load tag as a run of ids: library names, or names followed by "from library". isTags
 * records that a name was parsed, isFrom that from was seen, and isLib that the single library
 * after from was parsed. The final check reports an empty tag or a from with no library after it.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;
import com.jetbrains.django.ui.DjangoBundle;

public class DjangoLoadTagParser extends Jinja2TagParser<DjangoTemplateParsing> {
  @Override
  public void parse(final PsiBuilder builder, final PsiBuilder.Marker mark, DjangoTemplateParsing templateParser) {
    boolean isTags = false;
    boolean isFrom = false;
    boolean isLib = false;

    while (builder.getTokenType() == DjangoTemplateTokenTypes.ID) {
      if ("from".equals(builder.getTokenText())) {
        // from needs at least one name before it, so "load from lib" is flagged.
        if (!isTags) {
          builder.error(DjangoBundle.message("django.parse.error.identifier.expected.before.from.keyword"));
        }
        templateParser.createTokenElement(Jinja2TemplateElementTypes.FROM);
        isFrom = true;
        continue;
      }
      if (isFrom) {
        // Only one library may follow from. In "a from lib extra", parsing stops at extra.
        if (isLib) {
          builder.error(DjangoBundle.message("django.parse.error.percent.brace.expected"));
          break;
        }
        else {
          isLib = true;
        }
      }
      // Each name or library is parsed as a member expression with MEMBER_NAME.
      templateParser.parseMemberExpr(Jinja2TemplateElementTypes.MEMBER_NAME, true);
      isTags = true;
    }

    if (!isTags || (isFrom && !isLib)) {
      builder.error(DjangoBundle.message("django.parse.error.member.expression.expected"));
    }

    mark.done(Jinja2TemplateElementTypes.LOAD_TAG);
  }
}
