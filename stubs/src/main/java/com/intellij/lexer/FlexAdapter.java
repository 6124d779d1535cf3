// Stand-in for the host platform: a lexer over a JFlex lexer.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;
import java.io.IOException;

public class FlexAdapter extends LexerBase {
  private final FlexLexer myFlex;
  private CharSequence myText;
  private int myEnd;
  private IElementType myTokenType;
  private int myTokenStart;
  private int myTokenEnd;

  public FlexAdapter(FlexLexer flex) {
    myFlex = flex;
  }

  @Override
  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myText = buffer;
    myEnd = endOffset;
    myFlex.reset(buffer, startOffset, endOffset, initialState);
    advance();
  }

  @Override
  public int getState() {
    // Gives the lexer state after the current token was read; the platform adapter gives the state
    // saved at the token's start.
    return myFlex.yystate();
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
    try {
      myTokenType = myFlex.advance();
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
    myTokenStart = myFlex.getTokenStart();
    myTokenEnd = myFlex.getTokenEnd();
  }

  @Override
  public CharSequence getBufferSequence() {
    return myText;
  }

  @Override
  public int getBufferEnd() {
    return myEnd;
  }
}
