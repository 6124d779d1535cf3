// Stand-in for the host platform: finds the module of a file or element.
package com.intellij.openapi.module;

import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.openapi.project.Project;

public class ModuleUtilCore {
  public static Module findModuleForPsiElement(PsiElement element) {
    if (element == null) return null;
    VirtualFile file = element instanceof PsiFileSystemItem ? ((PsiFileSystemItem)element).getVirtualFile() : null;
    if (file == null) {
      PsiFile containing = element.getContainingFile();
      file = containing == null ? null : containing.getOriginalFile().getVirtualFile();
    }
    return file == null ? null : findModuleForFile(file, element.getProject());
  }

  public static Module findModuleForFile(PsiFile file) {
    return file == null || file.getVirtualFile() == null ? null : findModuleForFile(file.getVirtualFile(), file.getProject());
  }

  public static Module findModuleForFile(VirtualFile file, Project project) {
    // Takes the first module with a content root that contains the file; the platform uses the
    // file index and picks the innermost root.
    for (Module module : ModuleManager.getInstance(project).getModules()) {
      for (VirtualFile root : ModuleRootManager.getInstance(module).getContentRoots()) {
        if (VfsUtilCore.isAncestor(root, file, false)) return module;
      }
    }
    return null;
  }
}
