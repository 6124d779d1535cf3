// Stand-in for the host platform: the parser definition of the template languages.
package com.intellij.jinja.parsing;

import com.intellij.lang.ParserDefinition;
import com.intellij.psi.tree.TokenSet;

public abstract class Jinja2ParserDefinition implements ParserDefinition {
  @Override
  public TokenSet getCommentTokens() {
    return TokenSet.create(com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes.DJANGO_COMMENT);
  }

  @Override
  public TokenSet getStringLiteralElements() {
    return TokenSet.create(com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes.SINGLE_QUOTED_STRING_LITERAL,
                           com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes.DOUBLE_QUOTED_STRING_LITERAL);
  }
}
