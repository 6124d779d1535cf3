// Stand-in for the host platform: the manipulators of elements (the stand-in PSI is read-only).
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

public final class ElementManipulators {
  private ElementManipulators() {
  }

  public static <T extends PsiElement> ElementManipulator<T> getManipulator(T element) {
    return (e, range, newContent) -> {
      throw new com.intellij.util.IncorrectOperationException("the stand-in PSI is read-only");
    };
  }

  public static <T extends PsiElement> T handleContentChange(T element, TextRange range, String newContent) {
    return getManipulator(element).handleContentChange(element, range, newContent);
  }
}
