// Stand-in for the host platform: a composite node of a syntax tree; its PSI comes from the language's parser definition.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import java.util.ArrayList;
import java.util.List;

public class CompositeElement extends TreeElement {
  final List<TreeElement> myChildren = new ArrayList<>();
  private PsiElement myPsi;

  public CompositeElement(IElementType type) {
    super(type);
  }

  public void rawAddChild(TreeElement child) {
    // Start offsets are not set here, so the caller must fill in myStartOffset itself; the
    // platform works offsets out from the tree.
    child.myParent = this;
    myChildren.add(child);
  }

  @Override
  public ASTNode getFirstChildNode() {
    return myChildren.isEmpty() ? null : myChildren.get(0);
  }

  @Override
  public String getText() {
    StringBuilder text = new StringBuilder();
    for (TreeElement child : myChildren) text.append(child.getText());
    return text.toString();
  }

  @Override
  public synchronized PsiElement getPsi() {
    if (myPsi == null) {
      FileElement file = getFileElement();
      myPsi = file.getParserDefinition().createElement(this);
    }
    return myPsi;
  }

  void setPsi(PsiElement psi) {
    myPsi = psi;
  }
}
