// Stand-in for the host platform: a parsed file.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

public interface PsiFile extends PsiFileSystemItem {
  PsiFile[] EMPTY_ARRAY = new PsiFile[0];

  VirtualFile getVirtualFile();

  @Override
  PsiDirectory getParent();

  default PsiDirectory getContainingDirectory() {
    return getParent();
  }

  FileViewProvider getViewProvider();

  default long getModificationStamp() {
    return 0;
  }

  default com.intellij.openapi.fileTypes.FileType getFileType() {
    return com.intellij.openapi.fileTypes.UnknownFileType.INSTANCE;
  }

  /** A file is not injected into another element, so it has no context. */
  @Override
  default PsiElement getContext() {
    return null;
  }

  default PsiFile getOriginalFile() {
    return this;
  }

  default PsiFile getContainingFile() {
    return this;
  }

  @Override
  default void accept(PsiElementVisitor visitor) {
    visitor.visitFile(this);
  }
}
