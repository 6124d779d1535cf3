// Stand-in for the host platform: a file or directory of the PSI.
package com.intellij.psi;

public interface PsiFileSystemItem extends PsiNamedElement, NavigatablePsiElement {
  boolean isDirectory();

  @Override
  PsiFileSystemItem getParent();

  default boolean processChildren(com.intellij.psi.search.PsiElementProcessor<? super PsiFileSystemItem> processor) {
    for (PsiElement child : getChildren()) {
      if (child instanceof PsiFileSystemItem && !processor.execute((PsiFileSystemItem)child)) return false;
    }
    return true;
  }

  com.intellij.openapi.vfs.VirtualFile getVirtualFile();
}
