// Stand-in for the host platform: the content of a file being indexed.
package com.intellij.util.indexing;

import com.intellij.psi.PsiFile;

public interface FileContent {
  PsiFile getPsiFile();
}
