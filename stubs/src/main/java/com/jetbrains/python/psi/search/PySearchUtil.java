// Stand-in for the host platform: names used to search for an element in strings.
package com.jetbrains.python.psi.search;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiNamedElement;
import com.intellij.openapi.util.io.FileUtilRt;

public final class PySearchUtil {
  private PySearchUtil() {
  }

  public static String computeElementNameForStringSearch(PsiElement element) {
    if (element instanceof PsiFileSystemItem) return FileUtilRt.getNameWithoutExtension(((PsiFileSystemItem)element).getName());
    return element instanceof PsiNamedElement ? ((PsiNamedElement)element).getName() : null;
  }
}
