// Stand-in for the host platform: the content of a file being indexed.
package com.intellij.util.indexing;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;

public interface FileContent {
  VirtualFile getFile();

  Project getProject();

  PsiFile getPsiFile();
}
