// Stand-in for the host platform: the Python language version.
package com.jetbrains.python.psi;

import com.intellij.psi.PsiElement;

public enum LanguageLevel {
  PYTHON312;

  public static LanguageLevel getDefault() {
    return PYTHON312;
  }

  /**
   * Ignores element; the platform reads its file's level.
   */
  public static LanguageLevel forElement(PsiElement element) {
    return PYTHON312;
  }
}
