// Stand-in for the host platform: the base of the stand-in Python PSI: an element holds the text and children it is given.
package com.jetbrains.python.psi.impl;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.jetbrains.python.psi.PyElement;
import java.util.ArrayList;
import java.util.List;

public class PyElementImpl implements PyElement {
  private final List<PsiElement> myChildren = new ArrayList<>();
  private final String myText;
  private PsiElement myParent;

  /** A leaf with its text, or (null) a composite whose text is its children's. */
  public PyElementImpl(String text) {
    myText = text;
  }

  /** Adds a child and returns it. */
  public <T extends PsiElement> T addChild(T child) {
    myChildren.add(child);
    if (child instanceof PyElementImpl) ((PyElementImpl)child).myParent = this;
    return child;
  }

  @Override
  public PsiElement add(PsiElement element) {
    return addChild(element);
  }

  protected void removeChildren() {
    myChildren.clear();
  }

  protected <T> List<T> childrenOf(Class<T> aClass) {
    List<T> result = new ArrayList<>();
    for (PsiElement child : myChildren) if (aClass.isInstance(child)) result.add(aClass.cast(child));
    return result;
  }

  protected <T> T childOf(Class<T> aClass) {
    for (PsiElement child : myChildren) if (aClass.isInstance(child)) return aClass.cast(child);
    return null;
  }

  @Override
  public Project getProject() {
    PsiFile file = getContainingFile();
    return file == null || file == this ? null : file.getProject();
  }

  @Override
  public PsiElement getParent() {
    return myParent;
  }

  @Override
  public PsiElement[] getChildren() {
    return myChildren.toArray(PsiElement.EMPTY_ARRAY);
  }

  @Override
  public PsiFile getContainingFile() {
    for (PsiElement e = this; e != null; e = e.getParent()) if (e instanceof PsiFile) return (PsiFile)e;
    return null;
  }

  @Override
  public String getText() {
    if (myText != null) return myText;
    StringBuilder text = new StringBuilder();
    for (PsiElement child : myChildren) text.append(child.getText());
    return text.toString();
  }

  @Override
  public TextRange getTextRange() {
    if (myParent == null) return TextRange.allOf(getText());
    TextRange parentRange = myParent.getTextRange();
    int offset = 0;
    for (PsiElement sibling : myParent.getChildren()) {
      if (sibling == this) break;
      offset += sibling.getText().length();
    }
    return TextRange.from(parentRange.getStartOffset() + offset, getText().length());
  }

  @Override
  public int getTextOffset() {
    return getTextRange().getStartOffset();
  }

  /**
   * Always true here, whereas a platform element becomes invalid once its file is deleted or
   * reparsed.
   */
  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public String getName() {
    return null;
  }

  /** A Python visitor is handed the element by its kind. */
  @Override
  public void accept(com.intellij.psi.PsiElementVisitor visitor) {
    // Only the kinds tested below reach their own visit method. Any other Python element, such as
    // a dict or list literal, goes to visitPyElement, so a visitor that overrides only the
    // specific method for that kind is not called, unlike on the platform.
    if (!(visitor instanceof com.jetbrains.python.psi.PyElementVisitor)) {
      if (this instanceof PsiFile) visitor.visitFile((PsiFile)this);
      else visitor.visitElement(this);
      return;
    }
    com.jetbrains.python.psi.PyElementVisitor v = (com.jetbrains.python.psi.PyElementVisitor)visitor;
    if (this instanceof com.jetbrains.python.psi.PyFile) v.visitPyFile((com.jetbrains.python.psi.PyFile)this);
    else if (this instanceof com.jetbrains.python.psi.PyCallExpression) v.visitPyCallExpression((com.jetbrains.python.psi.PyCallExpression)this);
    else if (this instanceof com.jetbrains.python.psi.PyExpressionStatement) v.visitPyExpressionStatement((com.jetbrains.python.psi.PyExpressionStatement)this);
    else if (this instanceof com.jetbrains.python.psi.PyClass) v.visitPyClass((com.jetbrains.python.psi.PyClass)this);
    else if (this instanceof com.jetbrains.python.psi.PyFunction) v.visitPyFunction((com.jetbrains.python.psi.PyFunction)this);
    else if (this instanceof com.jetbrains.python.psi.PyAssignmentStatement) v.visitPyAssignmentStatement((com.jetbrains.python.psi.PyAssignmentStatement)this);
    else if (this instanceof com.jetbrains.python.psi.PyTargetExpression) v.visitPyTargetExpression((com.jetbrains.python.psi.PyTargetExpression)this);
    else if (this instanceof com.jetbrains.python.psi.PyReferenceExpression) v.visitPyReferenceExpression((com.jetbrains.python.psi.PyReferenceExpression)this);
    else if (this instanceof com.jetbrains.python.psi.PyStringLiteralExpression) v.visitPyStringLiteralExpression((com.jetbrains.python.psi.PyStringLiteralExpression)this);
    else v.visitPyElement(this);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + getText() + ")";
  }
}
