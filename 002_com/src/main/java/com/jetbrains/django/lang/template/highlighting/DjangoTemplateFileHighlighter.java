/*
 * Gives Django template files their syntax colors. A static table, filled once when the class
 * loads, maps lexer token types to color keys. The editor lexes text with a fresh Django template
 * lexer and asks for each token's colors, which are looked up in that table.
 */
package com.jetbrains.django.lang.template.highlighting;

import com.intellij.jinja.template.highlighting.Jinja2TemplateHighlighterColors;
import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighterBase;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.django.lang.template.parsing.lexer.DjangoTemplateLexer;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class DjangoTemplateFileHighlighter extends SyntaxHighlighterBase {
  /**
   * Shared by every highlighter instance; it is written only from the static block, so lookups
   * after class loading see a fixed table.
   */
  private static final Map<IElementType, TextAttributesKey> ATTRIBUTES = new HashMap<>();

  static {
    // All four comment token kinds, including an unclosed block comment, share the same comment
    // color, so unfinished comments still look like comments.
    register(DjangoTemplateTokenTypes.DJANGO_COMMENT, Jinja2TemplateHighlighterColors.DJANGO_COMMENT);
    register(DjangoTemplateTokenTypes.DJANGO_UNCLOSED_BLOCK_COMMENT, Jinja2TemplateHighlighterColors.DJANGO_COMMENT);
    register(DjangoTemplateTokenTypes.DJANGO_COMMENT_START, Jinja2TemplateHighlighterColors.DJANGO_COMMENT);
    register(DjangoTemplateTokenTypes.DJANGO_COMMENT_END, Jinja2TemplateHighlighterColors.DJANGO_COMMENT);
    // The word operators in, or, and, not, as and by all use the single keyword color.
    register(DjangoTemplateTokenTypes.IN, Jinja2TemplateHighlighterColors.DJANGO_KEYWORD);
    register(DjangoTemplateTokenTypes.OR, Jinja2TemplateHighlighterColors.DJANGO_KEYWORD);
    register(DjangoTemplateTokenTypes.AND, Jinja2TemplateHighlighterColors.DJANGO_KEYWORD);
    register(DjangoTemplateTokenTypes.NOT, Jinja2TemplateHighlighterColors.DJANGO_KEYWORD);
    register(DjangoTemplateTokenTypes.AS, Jinja2TemplateHighlighterColors.DJANGO_KEYWORD);
    register(DjangoTemplateTokenTypes.BY, Jinja2TemplateHighlighterColors.DJANGO_KEYWORD);
    // Opening and closing tag delimiters share one key, so both ends of a tag look the same.
    register(DjangoTemplateTokenTypes.DJANGO_TAG_START, Jinja2TemplateHighlighterColors.DJANGO_TAG_START_END);
    register(DjangoTemplateTokenTypes.DJANGO_TAG_END, Jinja2TemplateHighlighterColors.DJANGO_TAG_START_END);
    register(DjangoTemplateTokenTypes.DJANGO_TAG_NAME, Jinja2TemplateHighlighterColors.DJANGO_TAG_NAME);
    register(DjangoTemplateTokenTypes.ID, Jinja2TemplateHighlighterColors.DJANGO_ID);
    // Double-quoted, single-quoted and i18n string literals all share the string color.
    register(DjangoTemplateTokenTypes.DOUBLE_QUOTED_STRING_LITERAL, Jinja2TemplateHighlighterColors.DJANGO_STRING_LITERAL);
    register(DjangoTemplateTokenTypes.SINGLE_QUOTED_STRING_LITERAL, Jinja2TemplateHighlighterColors.DJANGO_STRING_LITERAL);
    register(DjangoTemplateTokenTypes.I18N_STRING_LITERAL, Jinja2TemplateHighlighterColors.DJANGO_STRING_LITERAL);
    register(DjangoTemplateTokenTypes.INT_LITERAL, Jinja2TemplateHighlighterColors.DJANGO_NUMBER);
    register(DjangoTemplateTokenTypes.FILTER, Jinja2TemplateHighlighterColors.DJANGO_FILTER);
  }

  @Override
  @NotNull
  public Lexer getHighlightingLexer() {
    // Each call creates a new lexer, so highlighting passes never share lexer state.
    return new DjangoTemplateLexer();
  }

  @Override
  public TextAttributesKey @NotNull [] getTokenHighlights(IElementType tokenType) {
    // A token type missing from the table looks up null, which pack turns into an empty array, so
    // that token gets no special color.
    return pack(ATTRIBUTES.get(tokenType));
  }

  /**
   * A second registration of the same type replaces the first, because the map keeps one key per
   * type.
   */
  private static void register(IElementType type, TextAttributesKey textAttribute) {
    ATTRIBUTES.put(type, textAttribute);
  }
}
