// Stand-in for the host platform: a light syntax tree.
package com.intellij.lang;

import java.util.List;

public abstract class LighterAST {
  public abstract LighterASTNode getRoot();

  public abstract List<LighterASTNode> getChildren(LighterASTNode parent);
}
