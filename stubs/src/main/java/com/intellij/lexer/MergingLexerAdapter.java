// Stand-in for the host platform: a lexer that merges runs of tokens of the given types into one token.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

public class MergingLexerAdapter extends LexerBase {
  private final Lexer myOriginal;
  private final TokenSet myTokensToMerge;
  private IElementType myTokenType;
  private int myTokenStart;
  private int myTokenEnd;

  public MergingLexerAdapter(Lexer original, TokenSet tokensToMerge) {
    myOriginal = original;
    myTokensToMerge = tokensToMerge;
  }

  @Override
  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myOriginal.start(buffer, startOffset, endOffset, initialState);
    advance();
  }

  @Override
  public int getState() {
    // Gives the wrapped lexer's state after the whole merged run; the platform adapter gives the
    // state at the merged token's start.
    return myOriginal.getState();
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
    myTokenType = myOriginal.getTokenType();
    myTokenStart = myOriginal.getTokenStart();
    myTokenEnd = myOriginal.getTokenEnd();
    if (myTokenType == null) return;
    myOriginal.advance();
    if (myTokensToMerge.contains(myTokenType)) {
      while (myOriginal.getTokenType() == myTokenType) {
        myTokenEnd = myOriginal.getTokenEnd();
        myOriginal.advance();
      }
    }
  }

  @Override
  public CharSequence getBufferSequence() {
    return myOriginal.getBufferSequence();
  }

  @Override
  public int getBufferEnd() {
    return myOriginal.getBufferEnd();
  }
}
