// Stand-in for the host platform: helpers on Python stub (.pyi) files.
package com.jetbrains.python.pyi;

import com.intellij.psi.PsiElement;

public final class PyiUtil {
  private PyiUtil() {
  }

  /** The element a stub describes; the stand-in keeps stubs and sources apart, so the element itself. */
  public static <T extends PsiElement> T getOriginalElementOrLeaveAsIs(T element, Class<T> cls) {
    return element;
  }

  /** The source file a stub describes; the stand-in keeps stubs and sources apart, so none. */
  public static PsiElement getOriginalElement(PyiFile file) {
    return null;
  }

  public static boolean isPyiFileOfPackage(PsiElement element) {
    return element instanceof PyiFile && "__init__.pyi".equals(((PyiFile)element).getName());
  }
}
