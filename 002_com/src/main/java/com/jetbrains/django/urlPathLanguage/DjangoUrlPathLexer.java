/*
 * Tokenizes a URL route in a single forward pass with no lexer state. Each advance starts where
 * the previous token ended. A '<', '>' or ':' gives a one-character token, and any other character
 * starts a scan that stops at the next such character. The token type turns null once the end
 * offset is reached, and that ends the token stream.
 */
package com.jetbrains.django.urlPathLanguage;

import com.intellij.lexer.LexerBase;
import com.intellij.psi.tree.IElementType;

/**
 * Splits a URL route into the tokens of {@link DjangoUrlPathTypes}: '&lt;', '&gt;' and ':' are tokens of their own,
 * and every run of other characters is one LITERAL.
 */
public class DjangoUrlPathLexer extends LexerBase {
  private CharSequence myBuffer = "";
  private int myEnd;
  private int myTokenStart;
  private int myTokenEnd;
  private IElementType myTokenType;

  @Override
  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myBuffer = buffer;
    myEnd = endOffset;
    // The end is set to the start offset so that advance finds the first token the same way it
    // finds every later one.
    myTokenEnd = startOffset;
    advance();
  }

  @Override
  public int getState() {
    // Always 0, because a token depends only on the characters at and after its start, so
    // restarting anywhere needs no saved state.
    return 0;
  }

  @Override
  public IElementType getTokenType() {
    return myTokenType;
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
  public void advance() {
    myTokenStart = myTokenEnd;
    if (myTokenStart >= myEnd) {
      myTokenType = null;
      return;
    }
    IElementType single = singleCharToken(myBuffer.charAt(myTokenStart));
    if (single != null) {
      myTokenType = single;
      myTokenEnd = myTokenStart + 1;
      return;
    }
    // For "int:year>" the scan starts at 'i' and stops before ':', so the LITERAL is "int" and the
    // next advance returns COLON.
    int end = myTokenStart;
    while (end < myEnd && singleCharToken(myBuffer.charAt(end)) == null) end++;
    myTokenType = DjangoUrlPathTypes.LITERAL;
    myTokenEnd = end;
  }

  private static IElementType singleCharToken(char c) {
    return switch (c) {
      case '<' -> DjangoUrlPathTypes.LT;
      case '>' -> DjangoUrlPathTypes.GT;
      case ':' -> DjangoUrlPathTypes.COLON;
      default -> null;
    };
  }

  @Override
  public CharSequence getBufferSequence() {
    return myBuffer;
  }

  @Override
  public int getBufferEnd() {
    return myEnd;
  }
}
