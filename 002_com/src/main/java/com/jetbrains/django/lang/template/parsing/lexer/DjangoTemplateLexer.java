/*
 * Wraps the Flex-based Django template lexer so that consecutive TEMPLATE_CHARACTERS tokens are
 * merged and reach the parser as one token per run of plain template text.
 */
package com.jetbrains.django.lang.template.parsing.lexer;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.lexer.FlexAdapter;
import com.intellij.lexer.MergingLexerAdapter;
import com.intellij.psi.tree.TokenSet;

public class DjangoTemplateLexer extends MergingLexerAdapter {
  public static final TokenSet TOKENS_TO_MERGE = TokenSet.create(DjangoTemplateTokenTypes.TEMPLATE_CHARACTERS);

  public DjangoTemplateLexer() {
    super(new FlexAdapter(new _DjangoTemplateFlexLexer(null)), TOKENS_TO_MERGE);
  }
}
