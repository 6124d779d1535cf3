/*
 * Scans the range given to reset one token per advance call, with three states: YYINITIAL for
 * plain text, TAG_NAME right after {%, and IN_TAG inside tags and variables. Each token starts
 * where the previous one ended, and the state carries over between calls, so restarting mid-text
 * needs the state that yystate gave there. A closing %} or }} returns to YYINITIAL.
 */
package com.jetbrains.django.lang.template.parsing.lexer;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.lexer.FlexLexer;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;

import java.io.Reader;
import java.util.Map;

/**
 * The lexer of Django templates: text outside tags is TEMPLATE_CHARACTERS; "{%", "{{" and "{#" open a tag, a variable
 * and a comment; inside, the first name after "{%" is the tag name, then come names, keywords, numbers, quoted strings
 * and the operators = : , . | /.
 */
public class _DjangoTemplateFlexLexer implements FlexLexer, DjangoTemplateTokenTypes {
  public static final int YYINITIAL = 0;
  private static final int TAG_NAME = 1;
  private static final int IN_TAG = 2;
  private static final Map<String, IElementType> KEYWORDS = Map.of("as", AS, "by", BY, "in", IN, "and", AND, "or", OR, "not", NOT);
  private static final Map<Character, IElementType> OPERATORS = Map.of('=', ASSIGN, ':', COLON, ',', COMMA, '.', DOT, '|', FILTER, '/', SLASH);

  private CharSequence myBuffer = "";
  private int myEnd;
  private int myState;
  private int myTokenStart;
  private int myTokenEnd;

  public _DjangoTemplateFlexLexer(Reader in) {
  }

  @Override
  public void yybegin(int state) {
    myState = state;
  }

  @Override
  public int yystate() {
    return myState;
  }

  @Override
  public int getTokenStart() {
    return myTokenStart;
  }

  @Override
  public int getTokenEnd() {
    return myTokenEnd;
  }

  @Override
  public void reset(CharSequence buf, int start, int end, int initialState) {
    myBuffer = buf;
    myTokenEnd = start;
    myEnd = end;
    myState = initialState;
  }

  private boolean at(int offset, String s) {
    // The length check comes first, so a delimiter cut off by the range end does not match.
    return offset + s.length() <= myEnd && myBuffer.subSequence(offset, offset + s.length()).toString().equals(s);
  }

  private IElementType token(int length, IElementType type) {
    myTokenEnd = myTokenStart + length;
    return type;
  }

  @Override
  public IElementType advance() {
    myTokenStart = myTokenEnd;
    if (myTokenStart >= myEnd) return null;
    int i = myTokenStart;
    if (myState == YYINITIAL) {
      if (at(i, "{%")) {
        myState = TAG_NAME;
        return token(2, DJANGO_TAG_START);
      }
      if (at(i, "{{")) {
        myState = IN_TAG;
        return token(2, DJANGO_VARIABLE_START);
      }
      if (at(i, "{#")) {
        // The close is searched in the whole buffer: a close past myEnd makes the comment run to
        // myEnd, and no close makes it unclosed. For "{# hi #}" at 0, close is 6 and the token is
        // 8 long.
        int close = myBuffer.toString().indexOf("#}", i + 2);
        return token(close < 0 || close + 2 > myEnd ? myEnd - i : close + 2 - i, close < 0 ? DJANGO_UNCLOSED_BLOCK_COMMENT : DJANGO_COMMENT);
      }
      int j = i + 1;
      while (j < myEnd && !at(j, "{%") && !at(j, "{{") && !at(j, "{#")) j++;
      return token(j - i, TEMPLATE_CHARACTERS);
    }
    char c = myBuffer.charAt(i);
    if (Character.isWhitespace(c)) {
      int j = i;
      while (j < myEnd && Character.isWhitespace(myBuffer.charAt(j))) j++;
      return token(j - i, TokenType.WHITE_SPACE);
    }
    if (at(i, "%}") || at(i, "}}")) {
      IElementType type = at(i, "%}") ? DJANGO_TAG_END : DJANGO_VARIABLE_END;
      myState = YYINITIAL;
      return token(2, type);
    }
    if (Character.isLetter(c) || c == '_') {
      int j = i;
      while (j < myEnd && (Character.isLetterOrDigit(myBuffer.charAt(j)) || myBuffer.charAt(j) == '_')) j++;
      String word = myBuffer.subSequence(i, j).toString();
      // Only the first word after {% becomes the tag name; later words are keywords or IDs.
      if (myState == TAG_NAME) {
        myState = IN_TAG;
        return token(j - i, DJANGO_TAG_NAME);
      }
      return token(j - i, KEYWORDS.getOrDefault(word, ID));
    }
    // Whitespace has already returned, so spaces after {% keep the tag-name state; any other token
    // ends it.
    myState = myState == TAG_NAME ? IN_TAG : myState;
    if (Character.isDigit(c)) {
      int j = i;
      while (j < myEnd && Character.isDigit(myBuffer.charAt(j))) j++;
      return token(j - i, INT_LITERAL);
    }
    if (c == '\'' || c == '"') {
      int j = i + 1;
      while (j < myEnd && myBuffer.charAt(j) != c) j++;
      // An unclosed string runs to myEnd; a closed one includes both quotes, so 'ab' is 4 long.
      return token(Math.min(j + 1, myEnd) - i, c == '\'' ? SINGLE_QUOTED_STRING_LITERAL : DOUBLE_QUOTED_STRING_LITERAL);
    }
    IElementType operator = OPERATORS.get(c);
    return token(1, operator != null ? operator : TokenType.BAD_CHARACTER);
  }
}
