// Stand-in for the host platform: a reference whose resolve is cached.
package com.intellij.psi.impl.source.resolve.reference.impl;

import com.intellij.psi.ElementManipulator;
import com.intellij.psi.ElementManipulators;
import com.intellij.psi.PsiElement;

public abstract class CachingReference {
  public static <T extends PsiElement> ElementManipulator<T> getManipulator(T currentElement) {
    return ElementManipulators.getManipulator(currentElement);
  }
}
