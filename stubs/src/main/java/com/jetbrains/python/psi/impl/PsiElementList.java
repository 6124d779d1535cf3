// Stand-in for the host platform: the children of an element that are of a class.
package com.jetbrains.python.psi.impl;

import com.intellij.psi.PsiElement;
import java.util.ArrayList;
import java.util.List;

final class PsiElementList {
  private PsiElementList() {
  }

  static <T> List<T> of(PsiElement parent, Class<T> aClass) {
    List<T> result = new ArrayList<>();
    if (parent != null) for (PsiElement child : parent.getChildren()) if (aClass.isInstance(child)) result.add(aClass.cast(child));
    return result;
  }
}
