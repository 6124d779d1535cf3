// Stand-in for the host platform: a node of the syntax tree under a PSI element.
package com.intellij.lang;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

public interface ASTNode {
  IElementType getElementType();

  PsiElement getPsi();

  ASTNode getTreeParent();

  default String getText() {
    return getPsi().getText();
  }

  default ASTNode getTreeNext() {
    PsiElement next = getPsi().getNextSibling();
    return next == null ? null : next.getNode();
  }

  default ASTNode getTreePrev() {
    PsiElement prev = getPsi().getPrevSibling();
    return prev == null ? null : prev.getNode();
  }

  default ASTNode getFirstChildNode() {
    PsiElement first = getPsi().getFirstChild();
    return first == null ? null : first.getNode();
  }

  default ASTNode[] getChildren(com.intellij.psi.tree.TokenSet filter) {
    java.util.List<ASTNode> result = new java.util.ArrayList<>();
    for (ASTNode child = getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (filter == null || filter.contains(child.getElementType())) result.add(child);
    }
    return result.toArray(new ASTNode[0]);
  }

  default int getStartOffset() {
    return getPsi().getTextRange().getStartOffset();
  }

  default com.intellij.openapi.util.TextRange getTextRange() {
    return getPsi().getTextRange();
  }
}
