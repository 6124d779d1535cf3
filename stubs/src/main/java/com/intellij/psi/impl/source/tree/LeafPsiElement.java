// Stand-in for the host platform: a token of a syntax tree, which is its own PSI.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;

public class LeafPsiElement extends TreeElement implements PsiElement {
  private final String myText;

  public LeafPsiElement(IElementType type, CharSequence text) {
    super(type);
    myText = text.toString();
  }

  @Override
  public String getText() {
    return myText;
  }

  @Override
  public PsiElement getPsi() {
    return this;
  }

  @Override
  public ASTNode getNode() {
    return this;
  }

  @Override
  public ASTNode getFirstChildNode() {
    return null;
  }

  @Override
  public Project getProject() {
    // A token not under a file root has no containing file here, so this throws
    // NullPointerException, where the platform throws PsiInvalidElementAccessException.
    return getContainingFile().getProject();
  }

  @Override
  public PsiElement getParent() {
    return myParent == null ? null : myParent.getPsi();
  }

  @Override
  public PsiElement[] getChildren() {
    return PsiElement.EMPTY_ARRAY;
  }

  @Override
  public PsiElement getNextSibling() {
    ASTNode next = getTreeNext();
    return next == null ? null : next.getPsi();
  }

  @Override
  public PsiElement getPrevSibling() {
    ASTNode prev = getTreePrev();
    return prev == null ? null : prev.getPsi();
  }

  @Override
  public PsiFile getContainingFile() {
    FileElement file = getFileElement();
    return file == null ? null : (PsiFile)file.getPsi();
  }

  @Override
  public TextRange getTextRange() {
    return super.getTextRange();
  }

  @Override
  public int getTextOffset() {
    return getStartOffset();
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public String toString() {
    return super.toString();
  }
}
