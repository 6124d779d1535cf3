// Stand-in for the host platform: a PSI element, the node of a parsed file.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;

/**
 * Edits always fail here: add and replace throw IncorrectOperationException, delete does too
 * unless overridden, and getNode gives null, unlike IntelliJ, where elements of a writable file
 * change in a write action and most have a node.
 */
public interface PsiElement extends com.intellij.openapi.util.UserDataHolder {
  PsiElement[] EMPTY_ARRAY = new PsiElement[0];

  Project getProject();

  PsiElement getParent();

  PsiElement[] getChildren();

  default void delete() {
    throw new com.intellij.util.IncorrectOperationException("cannot delete " + this);
  }

  PsiFile getContainingFile();

  String getText();

  TextRange getTextRange();

  int getTextOffset();

  boolean isValid();

  default PsiElement getFirstChild() {
    PsiElement[] children = getChildren();
    return children.length == 0 ? null : children[0];
  }

  default PsiElement getLastChild() {
    PsiElement[] children = getChildren();
    return children.length == 0 ? null : children[children.length - 1];
  }

  default PsiElement getNextSibling() {
    PsiElement parent = getParent();
    if (parent == null) return null;
    PsiElement[] siblings = parent.getChildren();
    for (int i = 0; i < siblings.length - 1; i++) if (siblings[i] == this) return siblings[i + 1];
    return null;
  }

  default PsiElement getPrevSibling() {
    PsiElement parent = getParent();
    if (parent == null) return null;
    PsiElement[] siblings = parent.getChildren();
    for (int i = 1; i < siblings.length; i++) if (siblings[i] == this) return siblings[i - 1];
    return null;
  }

  default PsiReference getReference() {
    PsiReference[] references = getReferences();
    return references.length == 0 ? null : references[0];
  }

  default PsiReference[] getReferences() {
    return PsiReference.EMPTY_ARRAY;
  }

  default PsiElement getNavigationElement() {
    return this;
  }

  default PsiElement getOriginalElement() {
    return this;
  }

  default PsiElement getContext() {
    return getParent();
  }

  default void accept(PsiElementVisitor visitor) {
    visitor.visitElement(this);
  }

  default void acceptChildren(PsiElementVisitor visitor) {
    for (PsiElement child : getChildren()) child.accept(visitor);
  }

  default PsiManager getManager() {
    return PsiManager.getInstance(getProject());
  }

  /** The syntax tree node; the stand-in PSI has none unless an element makes one. */
  default com.intellij.lang.ASTNode getNode() {
    return null;
  }

  default javax.swing.Icon getIcon(int flags) {
    return null;
  }

  default boolean isEquivalentTo(PsiElement another) {
    return this == another;
  }

  default PsiElement add(PsiElement element) {
    throw new com.intellij.util.IncorrectOperationException("the stand-in PSI is read-only");
  }

  default PsiElement replace(PsiElement newElement) {
    throw new com.intellij.util.IncorrectOperationException("the stand-in PSI is read-only");
  }

}
