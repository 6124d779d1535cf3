// Stand-in for the host platform: the views (one PSI file per language) of one file.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.vfs.VirtualFile;

public interface FileViewProvider {
  PsiManager getManager();

  /** The text of the file. */
  CharSequence getContents();

  Language getBaseLanguage();

  PsiFile getPsi(Language target);

  VirtualFile getVirtualFile();

  default PsiElement findElementAt(int offset, Language language) {
    PsiFile file = getPsi(language);
    if (file == null) return null;
    PsiElement found = null;
    for (PsiElement e = file; e != null; ) {
      PsiElement next = null;
      for (PsiElement child : e.getChildren()) {
        if (child.getTextRange() != null && child.getTextRange().contains(offset)) {
          next = child;
          break;
        }
      }
      if (next == null) break;
      found = e = next;
    }
    return found;
  }
}
