// Stand-in for the host platform: a file or directory of the PSI.
package com.intellij.psi;

public interface PsiFileSystemItem extends PsiNamedElement, NavigatablePsiElement {
  boolean isDirectory();

  @Override
  PsiFileSystemItem getParent();

  com.intellij.openapi.vfs.VirtualFile getVirtualFile();
}
