// Stand-in for the host platform: a node of a syntax tree the builder made: a leaf token or a composite.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.tree.IElementType;

public abstract class TreeElement implements ASTNode, com.intellij.openapi.util.UserDataHolder {
  private final IElementType myType;
  CompositeElement myParent;
  public int myStartOffset;

  protected TreeElement(IElementType type) {
    myType = type;
  }

  @Override
  public IElementType getElementType() {
    return myType;
  }

  @Override
  public ASTNode getTreeParent() {
    return myParent;
  }

  @Override
  public int getStartOffset() {
    // This gives whatever was stored in myStartOffset, 0 until set, while the platform computes
    // the offset from the node's place in the tree.
    return myStartOffset;
  }

  @Override
  public TextRange getTextRange() {
    return TextRange.from(myStartOffset, getText().length());
  }

  @Override
  public ASTNode getTreeNext() {
    if (myParent == null) return null;
    int index = myParent.myChildren.indexOf(this);
    return index + 1 < myParent.myChildren.size() ? myParent.myChildren.get(index + 1) : null;
  }

  @Override
  public ASTNode getTreePrev() {
    if (myParent == null) return null;
    int index = myParent.myChildren.indexOf(this);
    return index > 0 ? myParent.myChildren.get(index - 1) : null;
  }

  FileElement getFileElement() {
    TreeElement e = this;
    while (e.myParent != null) e = e.myParent;
    return e instanceof FileElement ? (FileElement)e : null;
  }

  @Override
  public String toString() {
    return getElementType() + "(" + getText() + ")";
  }
}
