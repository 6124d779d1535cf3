// Stand-in for the host platform: a leaf (token) of a light syntax tree.
package com.intellij.lang;

public interface LighterASTTokenNode extends LighterASTNode {
  CharSequence getText();
}
