// Stand-in for the host platform: PSI helpers.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;
import java.util.Collection;

public final class PsiUtilCore {
  private PsiUtilCore() {
  }

  public static com.intellij.psi.PsiFileSystemItem findFileSystemItem(com.intellij.openapi.project.Project project, com.intellij.openapi.vfs.VirtualFile file) {
    // Unlike the platform, this skips the disposed-project and file-validity checks.
    if (project == null || file == null) return null;
    com.intellij.psi.PsiManager manager = com.intellij.psi.PsiManager.getInstance(project);
    return file.isDirectory() ? manager.findDirectory(file) : manager.findFile(file);
  }

  public static PsiElement[] toPsiElementArray(Collection<? extends PsiElement> collection) {
    return collection.toArray(PsiElement.EMPTY_ARRAY);
  }
}
