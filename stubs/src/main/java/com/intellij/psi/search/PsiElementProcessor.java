// Stand-in for the host platform: is handed elements one by one; false stops.
package com.intellij.psi.search;

@FunctionalInterface
public interface PsiElementProcessor<T extends com.intellij.psi.PsiElement> {
  boolean execute(T element);
}
