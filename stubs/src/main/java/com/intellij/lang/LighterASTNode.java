// Stand-in for the host platform: a node of a light syntax tree.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

public interface LighterASTNode {
  IElementType getTokenType();

  int getStartOffset();

  int getEndOffset();
}
