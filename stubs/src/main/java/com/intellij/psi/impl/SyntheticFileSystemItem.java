// Stand-in for the host platform: a folder-like PSI item that no file backs.
package com.intellij.psi.impl;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.search.PsiElementProcessor;

public abstract class SyntheticFileSystemItem implements PsiFileSystemItem {
  private final Project myProject;

  protected SyntheticFileSystemItem(Project project) {
    myProject = project;
  }

  protected static boolean processFileSystemItem(PsiElementProcessor<? super PsiFileSystemItem> processor, PsiFileSystemItem item) {
    return processor.execute(item);
  }

  @Override
  public abstract boolean processChildren(PsiElementProcessor<? super PsiFileSystemItem> processor);

  public void checkSetName(String name) {
  }

  @Override
  public Project getProject() {
    return myProject;
  }

  @Override
  public boolean isDirectory() {
    return true;
  }

  @Override
  public PsiElement[] getChildren() {
    java.util.List<PsiElement> children = new java.util.ArrayList<>();
    processChildren(item -> children.add(item));
    return children.toArray(PsiElement.EMPTY_ARRAY);
  }

  @Override
  public PsiFile getContainingFile() {
    return null;
  }

  @Override
  public String getText() {
    return getName();
  }

  @Override
  public TextRange getTextRange() {
    return null;
  }

  @Override
  public int getTextOffset() {
    return 0;
  }

  @Override
  public boolean isValid() {
    return true;
  }
}
