// Stand-in for the host platform: a light syntax tree over the nodes of a parsed file.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

import java.util.ArrayList;
import java.util.List;

public class TreeBackedLighterAST extends LighterAST {
  private final ASTNode myRoot;

  public TreeBackedLighterAST(ASTNode root) {
    myRoot = root;
  }

  public static LighterASTNode wrap(ASTNode node) {
    return node.getFirstChildNode() == null ? new Token(node) : new Node(node);
  }

  @Override
  public LighterASTNode getRoot() {
    return wrap(myRoot);
  }

  @Override
  public List<LighterASTNode> getChildren(LighterASTNode parent) {
    List<LighterASTNode> result = new ArrayList<>();
    for (ASTNode child = ((Node)parent).myNode.getFirstChildNode(); child != null; child = child.getTreeNext()) result.add(wrap(child));
    return result;
  }

  private static class Node implements LighterASTNode {
    final ASTNode myNode;

    Node(ASTNode node) {
      myNode = node;
    }

    @Override
    public IElementType getTokenType() {
      return myNode.getElementType();
    }

    @Override
    public int getStartOffset() {
      return myNode.getTextRange().getStartOffset();
    }

    @Override
    public int getEndOffset() {
      return myNode.getTextRange().getEndOffset();
    }
  }

  private static final class Token extends Node implements LighterASTTokenNode {
    Token(ASTNode node) {
      super(node);
    }

    @Override
    public CharSequence getText() {
      return myNode.getText();
    }
  }
}
