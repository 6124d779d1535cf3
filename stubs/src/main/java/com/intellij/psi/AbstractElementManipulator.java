// Stand-in for the host platform: the base of element manipulators (extension point com.intellij.lang.elementManipulator).
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

public abstract class AbstractElementManipulator<T extends PsiElement> implements ElementManipulator<T> {
  public T handleContentChange(T element, String newContent) {
    return handleContentChange(element, getRangeInElement(element), newContent);
  }
}
