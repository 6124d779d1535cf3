// Stand-in for the host platform: a PSI element over a composite syntax tree node.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads parent, siblings, children and text straight from the wrapped node; isValid here is always
 * true, whereas on the platform it turns false once the element's file or node is gone.
 */
public class ASTWrapperPsiElement implements com.intellij.psi.NavigatablePsiElement {
  private final ASTNode myNode;

  public ASTWrapperPsiElement(ASTNode node) {
    myNode = node;
  }

  @Override
  public String getName() {
    return null;
  }

  @Override
  public ASTNode getNode() {
    return myNode;
  }

  @Override
  public Project getProject() {
    return getContainingFile().getProject();
  }

  @Override
  public PsiElement getParent() {
    ASTNode parent = myNode.getTreeParent();
    return parent == null ? null : parent.getPsi();
  }

  @Override
  public PsiElement[] getChildren() {
    List<PsiElement> result = new ArrayList<>();
    for (ASTNode child = myNode.getFirstChildNode(); child != null; child = child.getTreeNext()) result.add(child.getPsi());
    return result.toArray(PsiElement.EMPTY_ARRAY);
  }

  @Override
  public PsiElement getNextSibling() {
    ASTNode next = myNode.getTreeNext();
    return next == null ? null : next.getPsi();
  }

  @Override
  public PsiElement getPrevSibling() {
    ASTNode prev = myNode.getTreePrev();
    return prev == null ? null : prev.getPsi();
  }

  @Override
  public PsiFile getContainingFile() {
    PsiElement e = this;
    while (e != null && !(e instanceof PsiFile)) e = e.getParent();
    return (PsiFile)e;
  }

  @Override
  public String getText() {
    return myNode.getText();
  }

  @Override
  public TextRange getTextRange() {
    return myNode.getTextRange();
  }

  @Override
  public int getTextOffset() {
    return myNode.getStartOffset();
  }

  @Override
  public boolean isValid() {
    return true;
  }

  protected <T> T findChildByClass(Class<T> aClass) {
    for (PsiElement child : getChildren()) if (aClass.isInstance(child)) return aClass.cast(child);
    return null;
  }

  protected <T> T findNotNullChildByClass(Class<T> aClass) {
    T result = findChildByClass(aClass);
    if (result == null) throw new IllegalStateException("no " + aClass.getSimpleName() + " in " + this);
    return result;
  }

  protected PsiElement findChildByType(IElementType type) {
    for (ASTNode child = myNode.getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (child.getElementType() == type) return child.getPsi();
    }
    return null;
  }

  protected PsiElement findNotNullChildByType(IElementType type) {
    PsiElement result = findChildByType(type);
    if (result == null) throw new IllegalStateException("no " + type + " in " + this);
    return result;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + myNode.getElementType() + ")";
  }
}
