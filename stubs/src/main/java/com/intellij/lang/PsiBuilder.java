// Stand-in for the host platform: what a parser builds the syntax tree with: the tokens and markers over them.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

public interface PsiBuilder {
  IElementType getTokenType();

  String getTokenText();

  void advanceLexer();

  boolean eof();

  IElementType lookAhead(int steps);

  Marker mark();

  void error(String messageText);

  ASTNode getTreeBuilt();

  interface Marker {
    Marker precede();

    void drop();

    void rollbackTo();

    void done(IElementType type);

    void error(String message);
  }
}
