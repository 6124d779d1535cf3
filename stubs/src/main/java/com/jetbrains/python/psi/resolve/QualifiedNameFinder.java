// Stand-in for the host platform: finds the name under which a file can be imported.
package com.jetbrains.python.psi.resolve;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.jetbrains.python.psi.PyFile;

public final class QualifiedNameFinder {
  private QualifiedNameFinder() {
  }

  public static String findShortestImportableName(Module module, VirtualFile file) {
    PsiFile psiFile = PsiManager.getInstance(module.getProject()).findFile(file);
    return psiFile instanceof PyFile ? ((PyFile)psiFile).getModuleQualifiedName() : null;
  }
}
