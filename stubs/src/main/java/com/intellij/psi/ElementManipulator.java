// Stand-in for the host platform: changes the text of an element.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

public interface ElementManipulator<T extends PsiElement> {
  T handleContentChange(T element, TextRange range, String newContent);
}
