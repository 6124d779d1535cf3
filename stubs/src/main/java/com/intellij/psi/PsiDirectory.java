// Stand-in for the host platform: a directory of the PSI.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

public interface PsiDirectory extends PsiFileSystemItem {
  PsiDirectory[] getSubdirectories();

  PsiFile[] getFiles();

  PsiFile findFile(String name);

  PsiDirectory findSubdirectory(String name);

  PsiDirectory getParentDirectory();

  @Override
  default PsiDirectory getParent() {
    return getParentDirectory();
  }

  @Override
  default boolean isDirectory() {
    return true;
  }
}
