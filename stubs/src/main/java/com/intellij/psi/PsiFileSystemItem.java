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

  /** Deletes the file, or the directory with all it holds, from the disk. */
  @Override
  default void delete() {
    try (java.util.stream.Stream<java.nio.file.Path> paths = java.nio.file.Files.walk(getVirtualFile().toNioPath())) {
      for (java.nio.file.Path path : paths.sorted(java.util.Comparator.reverseOrder()).toList()) java.nio.file.Files.delete(path);
    }
    catch (java.io.IOException e) {
      throw new com.intellij.util.IncorrectOperationException(e.getMessage());
    }
  }
}
